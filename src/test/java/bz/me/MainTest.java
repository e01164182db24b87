/*
 * Runs the plug-in inside the stub Server and checks what it does to spawned zombies and to its
 * config file. Each test writes a config.yml into a fresh temporary plugins folder and then builds
 * a Server on it, which enables the plug-in. It sends console lines through dispatch and compares
 * the replies a recording Sender collected. The config must be written before the Server is built,
 * because enabling is when the plug-in reads it.
 */
package bz.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MainTest {

	/**
	 * The first zombie a Server spawns sits at x 0, because the stub places each new one at x
	 * equal to the number of entities already there.
	 */
	private static final String ZOMBIE = "ZOMBIE at 0.0,64.0,0.0";
	private static final String FIRE_RESISTANCE = " effects [FIRE_RESISTANCE 300000 ticks, amplifier 300000]";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * This is an op sender whose hasPermission is true for any permission. JUnit makes a new
	 * instance for each test method, so its messages start empty in every test.
	 */
	private final Sender admin = new Sender(true);

	@Test
	public void startWritesTheDefaultConfigAndStopSavesIt() throws Exception {
		Server server = new Server(plugins.getRoot());
		// The folder starts empty, so this file is the one the plug-in wrote on enable. Parsed
		// maps are compared, so key order and layout don't matter.
		assertEquals(defaults(), load());
		// Deleting the file shows that the one read after stop was written by stop itself.
		assertTrue(config().delete());
		server.stop();
		assertEquals(defaults(), load());
	}

	@Test
	public void bossWearsTheConfiguredKitAndLeavesAnUnknownSlotEmpty() throws Exception {
		// Only the boss weight is nonzero, so the expected zombie is the boss. Its kit has no
		// helmet slot because bosshelmet is set to CHAINMAIL.
		start("percentage-boss", 1, "bosshelmet", "CHAINMAIL").dispatch(admin, "spawn 1");
		assertEquals(Arrays.asList(ZOMBIE + " health 40.0/42.0 chestplate 1 IRON_CHESTPLATE leggings 1 IRON_LEGGINGS"
				+ " boots 1 IRON_BOOTS hand 1 IRON_SWORD" + FIRE_RESISTANCE), admin.messages);
	}

	@Test
	public void eachWeightAloneGivesItsOutcome() throws Exception {
		String[][] cases = {
				{ "percentage-normal", ZOMBIE + " health 20.0/20.0" },
				{ "percentage-baby", ZOMBIE + " baby health 20.0/20.0" },
				{ "percentage-villager", ZOMBIE + " villager health 20.0/20.0" },
				{ "percentage-babyvillager", ZOMBIE + " baby villager health 20.0/20.0" },
				{ "percentage-zombiepig", "PIG_ZOMBIE at 0.0,64.0,0.0" },
				{ "percentage-giant", "GIANT at 0.0,64.0,0.0" },
				{ "percentage-boss2", ZOMBIE + " health 60.0/62.0 helmet 1 DIAMOND_HELMET chestplate 1 DIAMOND_CHESTPLATE"
						+ " leggings 1 DIAMOND_LEGGINGS boots 1 DIAMOND_BOOTS hand 1 DIAMOND_AXE" + FIRE_RESISTANCE },
				// All weights 0: the roll throws, the server logs it and the zombie stays as it spawned.
				{ "no-weight", ZOMBIE + " health 20.0/20.0" } };
		// Each case gets its own Server and so its own World, which is why every expected zombie
		// is at x 0.
		for (String[] c : cases) {
			Sender console = new Sender(true);
			start(c[0], 1).dispatch(console, "spawn 1");
			assertEquals(c[0], Arrays.asList(c[1]), console.messages);
		}
	}

	@Test
	public void ozreloadRereadsTheConfigOnlyForSendersWithThePermission() throws Exception {
		Server server = start("percentage-normal", 1);
		writeConfig("percentage-villager", 1);
		Sender player = new Sender(false);
		server.dispatch(player, "ozreload");
		server.dispatch(player, "spawn 1");
		// The player lacks the permission, so the reload is expected to change nothing and the
		// zombie stays normal.
		assertEquals(Arrays.asList(ZOMBIE + " health 20.0/20.0"), player.messages);
		server.dispatch(admin, "ozreload");
		server.dispatch(admin, "spawn 1");
		// The world keeps the first zombie, so the admin's spawn lists it unchanged, then the new
		// one at x 1, now a villager.
		assertEquals(Arrays.asList(ZOMBIE + " health 20.0/20.0", "ZOMBIE at 1.0,64.0,0.0 villager health 20.0/20.0"), admin.messages);
	}

	private Server start(Object... settings) throws Exception {
		writeConfig(settings);
		return new Server(plugins.getRoot());
	}

	/** Writes config.yml: the defaults with every weight 0, then the given keys and values. */
	private void writeConfig(Object... settings) throws IOException {
		Map<String, Object> config = defaults();
		// Zeroing every percentage- key leaves only the weights passed in settings able to win.
		config.replaceAll((key, value) -> key.startsWith("percentage-") ? 0 : value);
		for (int i = 0; i < settings.length; i += 2) {
			config.put((String) settings[i], settings[i + 1]);
		}
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), new Yaml().dump(config).getBytes("UTF-8"));
	}

	private Map<String, Object> defaults() {
		return new Yaml().load(getClass().getResourceAsStream("/config.yml"));
	}

	private File config() {
		return new File(plugins.getRoot(), Main.PLUGIN_NAME + "/config.yml");
	}

	private Map<String, Object> load() throws IOException {
		try (Reader in = new FileReader(config())) {
			return new Yaml().load(in);
		}
	}

	private static class Sender implements CommandSender {

		private final boolean op;
		private final List<String> messages = new ArrayList<String>();

		Sender(boolean op) {
			this.op = op;
		}

		public boolean hasPermission(String permission) {
			return op;
		}

		public void sendMessage(String message) {
			messages.add(message);
		}

		public String getName() {
			return "Sender";
		}
	}
}
