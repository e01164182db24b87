// Stand-in for Bukkit's EntityEquipment: what an entity wears and holds.
package org.bukkit.inventory;

public class EntityEquipment {

	private ItemStack helmet, chestplate, leggings, boots, itemInHand;

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}

	public void setItemInHand(ItemStack itemInHand) {
		this.itemInHand = itemInHand;
	}

	public String toString() {
		return slot("helmet", helmet) + slot("chestplate", chestplate) + slot("leggings", leggings)
				+ slot("boots", boots) + slot("hand", itemInHand);
	}

	private static String slot(String name, ItemStack item) {
		return item == null ? "" : " " + name + " " + item;
	}
}
