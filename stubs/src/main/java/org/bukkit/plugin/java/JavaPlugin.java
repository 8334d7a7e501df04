// Stand-in for Bukkit's JavaPlugin; reads config.yml from the class path, not plugins/<name>/
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Object config;

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Bukkit getServer() {
        return new Bukkit();
    }

    public Logger getLogger() {
        // This stub uses the global logger, while Bukkit gives each plugin its own named logger.
        return Logger.getGlobal();
    }

    public void saveDefaultConfig() {
        // Writes no file here; it only loads config.yml.
        reloadConfig();
    }

    public void reloadConfig() {
        config = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
    }

    // Serves as Bukkit's FileConfiguration too
    public JavaPlugin getConfig() {
        return this;
    }

    public String getString(String path, String def) {
        Object value = config;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null ? def : value.toString();
    }
}
