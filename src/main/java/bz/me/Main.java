/*
 * Randomly turns each spawned zombie into one of eight variants, chosen by weights read from the
 * plugin's config. onEnable registers the class as its own event listener and makes sure the
 * config file and data folder exist. onCreatureSpawn then reads every weight and boss setting
 * afresh on each zombie spawn, draws a number in the summed range, and applies the variant whose
 * band holds it. The ozreload command reloads the config from disk, so new values take effect on
 * the next spawn, and onDisable writes the in-memory config back to disk.
 */
package bz.me;

import java.io.File;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class Main extends JavaPlugin implements Listener {

	/**
	 * Used to build the data folder path in onEnable, so it must match the folder name the server
	 * gives this plugin.
	 */
	public final static String PLUGIN_NAME = "OtherZombies"; //The name of the plugin, no spaces

	@Override
	public void onEnable() {
		
		// The plugin object is passed as both the listener and the owning plugin, which is what
		// lets onCreatureSpawn receive events.
		getServer().getPluginManager().registerEvents(this, this);

		File configFile = new File(getDataFolder() + "/config.yml");
		// saveDefaultConfig copies the bundled config.yml only when none exists yet, so a server
		// owner's edited file is kept.
		if (!configFile.exists()) {
			saveDefaultConfig();
		}
		getConfig();


		// The path is relative to the server's working directory rather than built from
		// getDataFolder.
		File file = new File("./plugins/" + PLUGIN_NAME + "/");
		if (!file.exists()) {
			file.mkdir();
		}
		if (!file.exists()) {
			saveDefaultConfig();
		}

	}


	@Override
	public void onDisable() {
		// Writes the in-memory config, including any values changed since loading, back to
		// config.yml.
		saveConfig();
	}

	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		// Only zombies are handled; all other creature spawns pass through untouched.
		EntityType mob = e.getEntityType();

		if(mob == EntityType.ZOMBIE) {
			// Settings are read on every spawn rather than cached, so a reload through ozreload
			// applies from the next zombie on.
			int baby = getConfig().getInt("percentage-baby");
			int normal = getConfig().getInt("percentage-normal");
			int pigzombie = getConfig().getInt("percentage-zombiepig");
			int boss = getConfig().getInt("percentage-boss");
			int giant = getConfig().getInt("percentage-giant");
			int boss2 = getConfig().getInt("percentage-boss2");
			int villager = getConfig().getInt("percentage-villager");
			int babyvillager = getConfig().getInt("percentage-babyvillager");
			String bosshelmet = getConfig().getString("bosshelmet");
			String bossplate = getConfig().getString("bossplate");
			String bossboots = getConfig().getString("bossboots");
			String bossleg = getConfig().getString("bossleg");
			String bosssword = getConfig().getString("bosssword");
			String bossaxe = getConfig().getString("bossaxe");
			String bossweapon = getConfig().getString("bossweapon");
			int bosshealth = getConfig().getInt("bosshealth");

			String boss2helmet = getConfig().getString("boss2helmet");
			String boss2plate = getConfig().getString("boss2plate");
			String boss2boots = getConfig().getString("boss2boots");
			String boss2leg = getConfig().getString("boss2leg");
			String boss2sword = getConfig().getString("boss2sword");
			String boss2axe = getConfig().getString("boss2axe");
			String boss2weapon = getConfig().getString("boss2weapon");
			int boss2health = getConfig().getInt("boss2health");

			Random rand = new Random();
			// The cast holds because the branch is entered only when the entity type is ZOMBIE.
			Zombie zombie = (Zombie) e.getEntity();
			// The bound is the sum of all eight weights, so c runs from 1 to that sum; if the sum
			// is zero or negative, Random.nextInt throws IllegalArgumentException. Each variant's
			// chance is its weight over the total, and the bands are laid out in the order normal,
			// baby, pig zombie, boss, boss2, giant, villager, baby villager. With weights 40, 10,
			// 5, 5, 5, 1, 20 and 14 the total is 100: 1-40 gives normal, 41-50 baby, 51-55 pig
			// zombie, 56-60 boss, 61-65 boss2, 66 giant, 67-86 villager and 87-100 baby villager.
			int c = rand.nextInt(baby+normal+pigzombie+boss+giant+boss2+villager+babyvillager)+1;

			if(c<=normal) {
				// Clears the villager flag so a zombie that spawned as a villager zombie ends up
				// plain.
				zombie.setVillager(false);
			}
			else if (c>normal && c<=normal+baby) {
				zombie.setBaby(true);
				zombie.setVillager(false);
			} else if (c>baby+normal && c<=baby+normal+pigzombie){
				World world = zombie.getWorld();
				Location loc = zombie.getLocation();
				// The zombie is removed and a different entity is spawned at its location. If that
				// spawn comes back through this handler, the entity type check at the top skips
				// it.
				zombie.remove();
				world.spawnEntity(loc, EntityType.PIG_ZOMBIE);
			} else if (c>baby+normal+pigzombie && c<=baby+normal+pigzombie+boss){
				zombie.setVillager(false);
				EntityEquipment ee = zombie.getEquipment();
					// The four checks per slot are independent and case-insensitive. A value
					// matching none of them leaves the slot with whatever the zombie already wore.
					if (bosshelmet.equalsIgnoreCase("GOLD")) {
						ee.setHelmet(new ItemStack(Material.GOLD_HELMET,1));
					}
					if (bosshelmet.equalsIgnoreCase("DIAMOND")) {
						ee.setHelmet(new ItemStack(Material.DIAMOND_HELMET,1));
					}
					if (bosshelmet.equalsIgnoreCase("IRON")) {
						ee.setHelmet(new ItemStack(Material.IRON_HELMET,1));
					}
					if (bosshelmet.equalsIgnoreCase("LEATHER")) {
						ee.setHelmet(new ItemStack(Material.LEATHER_HELMET,1));
					}

					if (bossplate.equalsIgnoreCase("GOLD")) {
						ee.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE,1));
					}
					if (bossplate.equalsIgnoreCase("DIAMOND")) {
						ee.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE,1));
					}
					if (bossplate.equalsIgnoreCase("IRON")) {
						ee.setChestplate(new ItemStack(Material.IRON_CHESTPLATE,1));
					}
					if (bossplate.equalsIgnoreCase("LEATHER")) {
						ee.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE,1));
					}

					if (bossleg.equalsIgnoreCase("GOLD")) {
						ee.setLeggings(new ItemStack(Material.GOLD_LEGGINGS,1));
					}
					if (bossleg.equalsIgnoreCase("DIAMOND")) {
						ee.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS,1));
					}
					if (bossleg.equalsIgnoreCase("IRON")) {
						ee.setLeggings(new ItemStack(Material.IRON_LEGGINGS,1));
					}
					if (bossleg.equalsIgnoreCase("LEATHER")) {
						ee.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS,1));
					}

					if (bossboots.equalsIgnoreCase("GOLD")) {
						ee.setBoots(new ItemStack(Material.GOLD_BOOTS,1));
					}
					if (bossboots.equalsIgnoreCase("DIAMOND")) {
						ee.setBoots(new ItemStack(Material.DIAMOND_BOOTS,1));
					}
					if (bossboots.equalsIgnoreCase("IRON")) {
						ee.setBoots(new ItemStack(Material.IRON_BOOTS,1));
					}
					if (bossboots.equalsIgnoreCase("LEATHER")) {
						ee.setBoots(new ItemStack(Material.LEATHER_BOOTS,1));
					}

					// The weapon setting picks whether the axe or the sword key is read. Any other
					// value leaves the held item as it was.
					if (bossweapon.equalsIgnoreCase("AXE")) {
						if (bossaxe.equalsIgnoreCase("GOLDAXE")) {
							ee.setItemInHand(new ItemStack(Material.GOLD_AXE,1));
						}
						if (bossaxe.equalsIgnoreCase("DIAMONDAXE")) {
							ee.setItemInHand(new ItemStack(Material.DIAMOND_AXE,1));
						}
						if (bossaxe.equalsIgnoreCase("IRONAXE")) {
							ee.setItemInHand(new ItemStack(Material.IRON_AXE,1));
						}
						if (bossaxe.equalsIgnoreCase("STONEAXE")) {
							ee.setItemInHand(new ItemStack(Material.STONE_AXE,1));
						}
					}
					else if(bossweapon.equalsIgnoreCase("SWORD")) {
						if (bosssword.equalsIgnoreCase("GOLDSWORD")) {
							ee.setItemInHand(new ItemStack(Material.GOLD_SWORD,1));
						}
						if (bosssword.equalsIgnoreCase("DIAMONDSWORD")) {
							ee.setItemInHand(new ItemStack(Material.DIAMOND_SWORD,1));
						}
						if (bosssword.equalsIgnoreCase("IRONSWORD")) {
							ee.setItemInHand(new ItemStack(Material.IRON_SWORD,1));
						}
						if (bosssword.equalsIgnoreCase("STONESWORD")) {
							ee.setItemInHand(new ItemStack(Material.STONE_SWORD,1));
						}
					}
				// The configured value is doubled to give the health points. For example,
				// bosshealth 20 gives health 40 and max health 42.
				int bhealth = bosshealth*2;
				int mhealth = bhealth + 2;
				// The maximum is raised before health is set, because Bukkit rejects a health
				// value above the current maximum.
				zombie.setMaxHealth(mhealth);
				zombie.setHealth(bhealth);
				// The arguments are the duration in ticks, the amplifier, and the ambient flag.
				PotionEffect pe = new PotionEffect(PotionEffectType.FIRE_RESISTANCE,300000,300000,false);
				zombie.addPotionEffect(pe);
			}
			
				else if (c>baby+normal+pigzombie+boss && c<=baby+normal+pigzombie+boss+boss2){
					// Applies the same steps as the first boss, but reads every setting from the
					// boss2 keys.
					zombie.setVillager(false);
					EntityEquipment ee = zombie.getEquipment();
						if (boss2helmet.equalsIgnoreCase("GOLD")) {
							ee.setHelmet(new ItemStack(Material.GOLD_HELMET,1));
						}
						if (boss2helmet.equalsIgnoreCase("DIAMOND")) {
							ee.setHelmet(new ItemStack(Material.DIAMOND_HELMET,1));
						}
						if (boss2helmet.equalsIgnoreCase("IRON")) {
							ee.setHelmet(new ItemStack(Material.IRON_HELMET,1));
						}
						if (boss2helmet.equalsIgnoreCase("LEATHER")) {
							ee.setHelmet(new ItemStack(Material.LEATHER_HELMET,1));
						}

						if (boss2plate.equalsIgnoreCase("GOLD")) {
							ee.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE,1));
						}
						if (boss2plate.equalsIgnoreCase("DIAMOND")) {
							ee.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE,1));
						}
						if (boss2plate.equalsIgnoreCase("IRON")) {
							ee.setChestplate(new ItemStack(Material.IRON_CHESTPLATE,1));
						}
						if (boss2plate.equalsIgnoreCase("LEATHER")) {
							ee.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE,1));
						}

						if (boss2leg.equalsIgnoreCase("GOLD")) {
							ee.setLeggings(new ItemStack(Material.GOLD_LEGGINGS,1));
						}
						if (boss2leg.equalsIgnoreCase("DIAMOND")) {
							ee.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS,1));
						}
						if (boss2leg.equalsIgnoreCase("IRON")) {
							ee.setLeggings(new ItemStack(Material.IRON_LEGGINGS,1));
						}
						if (boss2leg.equalsIgnoreCase("LEATHER")) {
							ee.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS,1));
						}

						if (boss2boots.equalsIgnoreCase("GOLD")) {
							ee.setBoots(new ItemStack(Material.GOLD_BOOTS,1));
						}
						if (boss2boots.equalsIgnoreCase("DIAMOND")) {
							ee.setBoots(new ItemStack(Material.DIAMOND_BOOTS,1));
						}
						if (boss2boots.equalsIgnoreCase("IRON")) {
							ee.setBoots(new ItemStack(Material.IRON_BOOTS,1));
						}
						if (boss2boots.equalsIgnoreCase("LEATHER")) {
							ee.setBoots(new ItemStack(Material.LEATHER_BOOTS,1));
						}

						if (boss2weapon.equalsIgnoreCase("AXE")) {
							if (boss2axe.equalsIgnoreCase("GOLDAXE")) {
								ee.setItemInHand(new ItemStack(Material.GOLD_AXE,1));
							}
							if (boss2axe.equalsIgnoreCase("DIAMONDAXE")) {
								ee.setItemInHand(new ItemStack(Material.DIAMOND_AXE,1));
							}
							if (boss2axe.equalsIgnoreCase("IRONAXE")) {
								ee.setItemInHand(new ItemStack(Material.IRON_AXE,1));
							}
							if (boss2axe.equalsIgnoreCase("STONEAXE")) {
								ee.setItemInHand(new ItemStack(Material.STONE_AXE,1));
							}
						}
						else if(boss2weapon.equalsIgnoreCase("SWORD")) {
							if (boss2sword.equalsIgnoreCase("GOLDSWORD")) {
								ee.setItemInHand(new ItemStack(Material.GOLD_SWORD,1));
							}
							if (boss2sword.equalsIgnoreCase("DIAMONDSWORD")) {
								ee.setItemInHand(new ItemStack(Material.DIAMOND_SWORD,1));
							}
							if (boss2sword.equalsIgnoreCase("IRONSWORD")) {
								ee.setItemInHand(new ItemStack(Material.IRON_SWORD,1));
							}
							if (boss2sword.equalsIgnoreCase("STONESWORD")) {
								ee.setItemInHand(new ItemStack(Material.STONE_SWORD,1));
							}
						}
					// Same doubling as the first boss. For example, boss2health 30 gives health 60
					// and max health 62.
					int b2health = boss2health*2;
					int m2health = b2health + 2;
					zombie.setMaxHealth(m2health);
					zombie.setHealth(b2health);
					PotionEffect pe = new PotionEffect(PotionEffectType.FIRE_RESISTANCE,300000,300000,false);
					zombie.addPotionEffect(pe);
				}
			
			else if(c>baby+normal+pigzombie+boss+boss2 && c<=baby+normal+pigzombie+boss+boss2+giant) {
				World world = zombie.getWorld();
				Location loc = zombie.getLocation();
				zombie.remove();
				// Like the pig zombie branch, this replaces the zombie with a newly spawned entity
				// at the same spot.
				world.spawnEntity(loc, EntityType.GIANT);
			} else if (c>baby+normal+pigzombie+boss+boss2+giant && c<=baby+normal+pigzombie+boss+boss2+giant+villager) {
				zombie.setVillager(true);
			}
			else if (c>baby+normal+pigzombie+boss+boss2+giant+villager && c<=baby+normal+pigzombie+boss+boss2+giant+villager+babyvillager) {
				// Both flags are set, giving a baby villager zombie.
				zombie.setVillager(true);
				zombie.setBaby(true);
			}
		}
	}

	/**
	 * Needs permission oz.reload; a sender without it gets no message. Returning true tells the
	 * server the command was handled, so it does not answer with the command's usage line.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("oz.reload")) {
			// A permitted sender running any other command routed here gets no action, yet the
			// method still returns true.
			if (cmd.getName().equalsIgnoreCase("ozreload")) {
				reloadConfig();
				getLogger().info("OtherZombies Config.yml Has Been Reloaded By " + sender.getName()); //Just so you know who sent it.
			} 
		}
		return true;
	}
}
