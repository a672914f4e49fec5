/*
 * Keeps armor stands alive through a "butcher" command run by a player or the console. When a
 * handler sees the command, it records every armor stand's equipment, poses and flags in each
 * loaded world. It then schedules one delayed task per stand. Each task spawns a copy of a stand
 * that has died in the meantime, unless HolographicDisplays owns it. The two handlers share only
 * the plugin-wide HolographicDisplays flag set in onEnable.
 */
package mc.megoesrawr.hide;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.EulerAngle;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Set once in onEnable and never updated, so it stays false if HolographicDisplays is enabled
	 * later; while false the HologramsAPI class is never called.
	 */
	private boolean useHolographicDisplays;
	public void onEnable() {
		useHolographicDisplays = Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays");
		// Neither handler receives events until this registration has run.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * MONITOR makes this handler run after other listeners. The command itself runs only after
	 * event dispatch, so the stands are still alive when they are recorded here.
	 */
	@EventHandler(priority=EventPriority.MONITOR)
	public void onRemoveConsole(ServerCommandEvent event) {
		// Console command text has no leading slash, unlike the player check below; "butcher" and
		// "butcher all" both match.
		if(!event.getCommand().startsWith("butcher")) {
			return;
		}
		for (World w : Bukkit.getServer().getWorlds()) {
			for (Entity en : w.getEntities()) {
				// Every armor stand in every loaded world is captured; only those the command
				// removes are respawned.
				if(en instanceof ArmorStand) {
					// Each value is copied into a final local so the Runnable can read it after
					// the original stand is gone.
					final ArmorStand armorStand = (ArmorStand) en;
					final ItemStack boots = armorStand.getBoots();
					final ItemStack leggings = armorStand.getLeggings();
					final ItemStack chestplate = armorStand.getChestplate();
					final ItemStack helmet = armorStand.getHelmet();
					final ItemStack itemInHand = armorStand.getItemInHand();
					final EulerAngle bodyPose = armorStand.getBodyPose();
					final EulerAngle headPose = armorStand.getHeadPose();
					final EulerAngle leftArmPose = armorStand.getLeftArmPose();
					final EulerAngle leftLegPose = armorStand.getLeftLegPose();
					final EulerAngle rightArmPose = armorStand.getRightArmPose();
					final EulerAngle rightLegPose = armorStand.getRightLegPose();
					final boolean small = armorStand.isSmall();
					final boolean visible = armorStand.isVisible();
					final boolean basePlate = armorStand.hasBasePlate();
					final boolean gravity = armorStand.hasGravity();
					final boolean arms = armorStand.hasArms();
					
					// Respawn a copy of the armor stand once the butcher command has removed it
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						// Runs on the main thread 5 ticks later, a quarter second at the normal 20
						// ticks per second, after the command has had its chance to remove the
						// stand.
						public void run() {
							// The enabled flag is tested first so the HolographicDisplays API is
							// only touched when that plugin is present. Its own armor stands are
							// left for that plugin to manage. A stand the command left gets no copy.
							if (!armorStand.isDead() || useHolographicDisplays && HologramsAPI.isHologramEntity(armorStand)) {
								return;
							}
							// The copy goes into the same world at the last location of the
							// removed stand, with a fresh entity identity.
							ArmorStand ent = (ArmorStand) w.spawnEntity(en.getLocation(), EntityType.ARMOR_STAND);
							ent.setSmall(small);
							ent.setVisible(visible);
							ent.setBasePlate(basePlate);
							ent.setGravity(gravity);
							ent.setArms(arms);
							ent.setBoots(boots);
							ent.setLeggings(leggings);
							ent.setChestplate(chestplate);
							ent.setHelmet(helmet);
							ent.setItemInHand(itemInHand);
							ent.setBodyPose(bodyPose);
							ent.setHeadPose(headPose);
							ent.setLeftArmPose(leftArmPose);
							ent.setLeftLegPose(leftLegPose);
							ent.setRightArmPose(rightArmPose);
							ent.setRightLegPose(rightLegPose);
						}
					}, 5);
				}
			}
		}
	}
	
	/**
	 * Same recording and respawn as the console handler, applied to commands typed by players.
	 */
	@EventHandler(priority=EventPriority.MONITOR)
	public void onRemove(PlayerCommandPreprocessEvent event) {
		// Only react to players who are allowed to run the butcher command
		if(!event.getPlayer().hasPermission("worldedit.butcher")) {
			return;
		}
		// The message holds the slash and all arguments, so "/butcher -a 50" passes while
		// "butcher" without a slash does not.
		if(!event.getMessage().startsWith("/butcher")) {
			return;
		}
		for (World w : Bukkit.getServer().getWorlds()) {
			for (Entity en : w.getEntities()) {
				if(en instanceof ArmorStand) {
					final ArmorStand armorStand = (ArmorStand) en;
					final ItemStack boots = armorStand.getBoots();
					final ItemStack leggings = armorStand.getLeggings();
					final ItemStack chestplate = armorStand.getChestplate();
					final ItemStack helmet = armorStand.getHelmet();
					final ItemStack itemInHand = armorStand.getItemInHand();
					final EulerAngle bodyPose = armorStand.getBodyPose();
					final EulerAngle headPose = armorStand.getHeadPose();
					final EulerAngle leftArmPose = armorStand.getLeftArmPose();
					final EulerAngle leftLegPose = armorStand.getLeftLegPose();
					final EulerAngle rightArmPose = armorStand.getRightArmPose();
					final EulerAngle rightLegPose = armorStand.getRightLegPose();
					final boolean small = armorStand.isSmall();
					final boolean visible = armorStand.isVisible();
					final boolean basePlate = armorStand.hasBasePlate();
					final boolean gravity = armorStand.hasGravity();
					final boolean arms = armorStand.hasArms();
					// One task is scheduled per armor stand, so a world with 40 stands queues 40
					// tasks for each matching command.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						public void run() {
							// Same rule as the console path: a stand still alive or owned by
							// HolographicDisplays gets no copy.
							if (!armorStand.isDead() || useHolographicDisplays && HologramsAPI.isHologramEntity(armorStand)) {
								return;
							}
							// Attributes are copied one by one onto the new stand.
							ArmorStand ent = (ArmorStand) w.spawnEntity(en.getLocation(), EntityType.ARMOR_STAND);
							ent.setSmall(small);
							ent.setVisible(visible);
							ent.setBasePlate(basePlate);
							ent.setGravity(gravity);
							ent.setArms(arms);
							ent.setBoots(boots);
							ent.setLeggings(leggings);
							ent.setChestplate(chestplate);
							ent.setHelmet(helmet);
							ent.setItemInHand(itemInHand);
							ent.setBodyPose(bodyPose);
							ent.setHeadPose(headPose);
							ent.setLeftArmPose(leftArmPose);
							ent.setLeftLegPose(leftLegPose);
							ent.setRightArmPose(rightArmPose);
							ent.setRightLegPose(rightLegPose);
						}
					}, 5);
				}
			}
		}
	}
}
