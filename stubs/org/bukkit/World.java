// Stand-in for Bukkit's World: holds the entities spawned in it and fires a CreatureSpawnEvent for each.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;

public class World {

	private final PluginManager pluginManager;
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(PluginManager pluginManager) {
		this.pluginManager = pluginManager;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.ZOMBIE ? new Zombie(this, location) : new Entity(type, this, location);
		entities.add(entity);
		// Unlike Bukkit, where CreatureSpawnEvent can be cancelled, the entity here is kept
		// whatever the handlers do.
		pluginManager.callEvent(new CreatureSpawnEvent(entity));
		return entity;
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
