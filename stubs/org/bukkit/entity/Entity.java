// Stand-in for Bukkit's Entity: a type at a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	private final World world;
	private final Location location;

	public Entity(EntityType type, World world, Location location) {
		this.type = type;
		this.world = world;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public void remove() {
		// Removes the entity at once, whereas Bukkit marks it and removes it on the next tick.
		world.getEntities().remove(this);
	}

	public String toString() {
		return type + " at " + location;
	}
}
