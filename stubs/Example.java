import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

// Plays the server's part: a world with two armor stands, the console's butcher, five ticks.
public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		World world = new World();
		server.getWorlds().add(world);
		ArmorStand guard = (ArmorStand) world.spawnEntity(new Location(1, 64, 1), EntityType.ARMOR_STAND);
		guard.setHelmet(new ItemStack("IRON_HELMET"));
		guard.setArms(true);
		ArmorStand sign = (ArmorStand) world.spawnEntity(new Location(4, 64, 2), EntityType.ARMOR_STAND);
		sign.setSmall(true);
		sign.setHeadPose(new EulerAngle(0.5, 0, 0));
		server.loadPlugin();
		server.callEvent(new ServerCommandEvent("butcher"));
		// WorldEdit's butcher removes them
		guard.remove();
		sign.remove();
		for (int i = 0; i < 5; i++) {
			server.tick();
		}
		for (Entity e : world.getEntities()) {
			System.out.println(e.getLocation() + " " + e);
		}
	}
}
