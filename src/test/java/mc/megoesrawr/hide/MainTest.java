/*
 * Checks the plug-in that brings back armor stands after a butcher command. Each test spawns
 * stands and sends a command event through butcher. It then removes stands as the command would
 * and advances ticks. Copies are expected on the fifth tick, only for removed stands, and not for
 * hologram entities while HolographicDisplays is enabled.
 */
package mc.megoesrawr.hide;

import static org.junit.Assert.*;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class MainTest {
	private final Server server = new Server();
	private final World world = new World();

	private ArmorStand stand(double x) {
		return (ArmorStand) world.spawnEntity(new Location(x, 64, 0), EntityType.ARMOR_STAND);
	}

	// Enables the plug-in, sends the event, then removes the given stands
	private void butcher(Object event, Entity... removed) throws Exception {
		Bukkit.setServer(server);
		server.getWorlds().add(world);
		server.loadPlugin();
		server.callEvent(event);
		// Stands go only after the event, so the plug-in sees them still in the world when the
		// command arrives.
		for (Entity e : removed) {
			e.remove();
		}
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	@Test
	public void enableSeesHolographicDisplays() throws Exception {
		server.enablePlugin("HolographicDisplays");
		ArmorStand hologram = stand(1), plain = stand(2);
		HologramsAPI.hologramEntities.add(hologram);
		butcher(new ServerCommandEvent("butcher"), hologram, plain);
		tick(5);
		// HolographicDisplays is enabled, so the hologram stays gone and only the plain stand
		// returns.
		assertEquals(1, world.getEntities().size());
		assertEquals(plain.getLocation(), world.getEntities().get(0).getLocation());
	}

	@Test
	public void consoleButcherRespawnsOnFifthTick() throws Exception {
		ArmorStand a = stand(1);
		a.setSmall(true);
		a.setArms(true);
		a.setHelmet(new ItemStack("IRON_HELMET"));
		butcher(new ServerCommandEvent("butcher"), a);
		tick(4);
		assertTrue(world.getEntities().isEmpty());
		server.tick();
		Entity copy = world.getEntities().get(0);
		assertEquals(a.getLocation(), copy.getLocation());
		// Lombok's toString covers ArmorStand's own fields, such as small, arms and helmet, so
		// equal strings show the copy kept them.
		assertEquals(a.toString(), copy.toString());
	}

	@Test
	public void playerButcherRespawns() throws Exception {
		ArmorStand a = stand(1);
		stand(20);
		butcher(new PlayerCommandPreprocessEvent(new Player("worldedit.butcher"), "/butcher 10"), a);
		tick(5);
		// The stand at x=20 was never removed, and the restored one joins it, which makes 2.
		assertEquals(2, world.getEntities().size());
	}

	@Test
	public void onlyRemovedStandsRespawn() throws Exception {
		ArmorStand near = stand(1);
		stand(20);
		butcher(new ServerCommandEvent("butcher 10"), near);
		tick(5);
		assertEquals(2, world.getEntities().size());
		// The far stand keeps index 0, so the copy lands at index 1.
		assertEquals(near.getLocation(), world.getEntities().get(1).getLocation());
	}

	@Test
	public void otherCommandOrNoPermissionChangesNothing() throws Exception {
		ArmorStand a = stand(1);
		// Neither say butcher nor a player without worldedit.butcher may bring copies, so the
		// world ends empty.
		butcher(new ServerCommandEvent("say butcher"));
		server.callEvent(new PlayerCommandPreprocessEvent(new Player(), "/butcher"));
		a.remove();
		tick(5);
		assertTrue(world.getEntities().isEmpty());
	}

	@Test
	public void hologramCopiedWithoutHolographicDisplays() throws Exception {
		ArmorStand hologram = stand(1);
		HologramsAPI.hologramEntities.add(hologram);
		butcher(new ServerCommandEvent("butcher"), hologram);
		tick(5);
		// Without HolographicDisplays enabled, the hologram entity is copied like any stand.
		assertEquals(1, world.getEntities().size());
	}
}
