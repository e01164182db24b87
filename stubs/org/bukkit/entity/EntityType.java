// Stand-in for Bukkit's EntityType: the kinds of entity that the plug-in spawns.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, PIG_ZOMBIE, GIANT
}
