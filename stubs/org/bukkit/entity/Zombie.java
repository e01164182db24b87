// Stand-in for Bukkit's Zombie: keeps its age, villager form, health, equipment and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class Zombie extends Entity {

	private boolean baby, villager;
	private double maxHealth = 20, health = 20;
	private final EntityEquipment equipment = new EntityEquipment();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public Zombie(World world, Location location) {
		super(EntityType.ZOMBIE, world, location);
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
	}

	public void setVillager(boolean villager) {
		this.villager = villager;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public void setHealth(double health) {
		// Only the upper bound is checked here, while Bukkit also rejects health below 0.
		if (health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		}
		this.health = health;
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public String toString() {
		return super.toString() + (baby ? " baby" : "") + (villager ? " villager" : "") + " health " + health + "/"
				+ maxHealth + equipment + (effects.isEmpty() ? "" : " effects " + effects);
	}
}
