// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, enables it, runs a console
// (spawn N, the plug-in's commands, stop) and disables it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World(pluginManager);
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server(new File("plugins"));
		CommandSender console = new CommandSender() {
			public boolean hasPermission(String permission) {
				return true;
			}

			public void sendMessage(String message) {
				System.out.println(message);
			}

			public String getName() {
				return "CONSOLE";
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.dispatch(console, line.trim());
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		String name = (String) description.get("name");
		// Bukkit reads plugin.yml from each jar in the plugins folder, while this stub loads a
		// single plug-in whose plugin.yml and main class are on the classpath.
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(name, new File(pluginsFolder, name), this);
		plugin.getLogger().info("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs one console line for the sender: spawn N, or a command of the plug-in. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		if (words[0].equals("spawn")) {
			for (int i = 0; i < Integer.parseInt(words[1]); i++) {
				world.spawnEntity(new Location(world.getEntities().size(), 64, 0), EntityType.ZOMBIE);
			}
			for (Entity entity : world.getEntities()) {
				sender.sendMessage(entity.toString());
			}
		} else if (commands.containsKey(words[0])) {
			if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(String.valueOf(commands.get(words[0]).get("usage")).replace("<command>", words[0]));
			}
		} else {
			sender.sendMessage("Unknown command: " + words[0]);
		}
	}

	public void stop() {
		plugin.getLogger().info("Disabling " + plugin.getName());
		plugin.onDisable();
	}
}
