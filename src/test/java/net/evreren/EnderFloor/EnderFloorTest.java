/*
 * Drives the EnderFloor plugin through the Server class under stubs. Each test writes or removes
 * the config file, loads a fresh server and fires launch and hit events. It then checks
 * cancellation, messages sent, inventory, the plugin's fm.pr settings and its ep player map.
 * Players are matched by name, since tests pass new Player objects with the same name.
 */
package net.evreren.EnderFloor;

import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Properties;

import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.junit.Test;

// Runs in target/run, where the stand-in server loads EnderFloor and passes it events.
public class EnderFloorTest {
	
	static final String CONFIG = "plugins/EnderFloor/config.properties";
	
	Server server;
	EnderFloor ef;
	
	// Enable through the stand-in server with this config file (null: none).
	void enable(String config) throws Exception {
		new File("plugins/EnderFloor").mkdirs();
		// Removing any file a prior test wrote keeps config from leaking between tests, so null
		// really tests the defaults.
		new File(CONFIG).delete();
		if (config != null) {
			FileWriter w = new FileWriter(CONFIG);
			w.write(config);
			w.close();
		}
		// A new server each time means listeners from earlier loads are not also handed events.
		server = new Server();
		ef = (EnderFloor) server.load();
	}
	
	long delay(){
		// The setting holds milliseconds: delay_throw=2 reads back as 2000.
		return ((Number) ef.fm.pr.get("delay_throw")).longValue();
	}
	
	boolean launch(Player p, EntityType type){
		ProjectileLaunchEvent ev = new ProjectileLaunchEvent(new Projectile(type, p));
		server.getPluginManager().callEvent(ev);
		// True means the plugin cancelled the throw.
		return ev.isCancelled();
	}
	
	boolean launch(Player p){
		return launch(p, ENDER_PEARL);
	}
	
	@Test
	public void enableCreatesDefaultConfig() throws Exception {
		enable(null);
		Properties props = new Properties();
		props.load(new FileInputStream(CONFIG));
		assertEquals("2", props.getProperty("delay_throw"));
		assertEquals("You are Throwing Ender Pearls to Fast!", props.getProperty("spam_message"));
		assertEquals(2000, delay());
	}
	
	@Test
	public void configIsReadWithFallbacks() throws Exception {
		enable("delay_throw=5\nspam_message=Slow down");
		assertEquals(5000, delay());
		Player p = new Player("alice");
		launch(p);
		launch(p);
		assertEquals("[Slow down]", p.messages.toString());
		// A non-integer delay falls back to 2000, and a missing message falls back to the default
		// text.
		enable("delay_throw=1.5");
		assertEquals(2000, delay());
		assertEquals("You are Throwing Ender Pearls to Fast!", ef.fm.pr.get("spam_message"));
		enable("spam_message=x");
		assertEquals(2000, delay());
	}
	
	@Test
	public void throwCooldown() throws Exception {
		enable(null);
		Player p = new Player("alice");
		assertFalse(launch(p));
		assertTrue(launch(p));
		assertEquals("[You are Throwing Ender Pearls to Fast!]", p.messages.toString());
		// The cancelled throw is expected to add one stack to the inventory.
		assertEquals("[368 x1]", p.getInventory().items.toString());
		// the delay passes
		ef.ep.get("alice").lastThrowTime -= 2000;
		assertFalse(launch(p));
		assertTrue(launch(p));
	}
	
	@Test
	public void spammersAndOtherProjectilesAreLeftAlone() throws Exception {
		enable(null);
		Player spammer = new Player("bob", "EnderFloor.canSpam");
		assertFalse(launch(spammer));
		assertFalse(launch(spammer));
		Player archer = new Player("carol");
		assertFalse(launch(archer, ARROW));
		assertFalse(launch(archer, ARROW));
		assertFalse(launch(archer));
	}
	
	@Test
	public void landedPearlRegistersThrower() throws Exception {
		enable(null);
		server.getPluginManager().callEvent(new ProjectileHitEvent(new Projectile(ENDER_PEARL, new Player("alice"))));
		assertTrue(launch(new Player("alice")));
		// A holder of EnderFloor.canGlitch is not registered on hit, so a later bob launches
		// freely.
		server.getPluginManager().callEvent(new ProjectileHitEvent(new Projectile(ENDER_PEARL, new Player("bob", "EnderFloor.canGlitch"))));
		assertFalse(launch(new Player("bob")));
	}
	
	@Test
	public void disableForgetsPlayers() throws Exception {
		enable(null);
		Player p = new Player("alice");
		launch(p);
		ef.onDisable();
		assertTrue(ef.fm.pr.isEmpty());
		// After onDisable clears the settings, a fresh server and enable start with no known
		// players.
		server = new Server();
		ef.init(server);
		ef.onEnable();
		assertFalse(launch(p));
	}
	
}
