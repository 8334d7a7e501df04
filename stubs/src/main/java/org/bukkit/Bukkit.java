// Stand-in for the Minecraft server: Bukkit, Server, ServicesManager, PluginManager and BukkitScheduler in one
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    public static OfflinePlayer[] players = {};
    public static Economy economy;

    public static OfflinePlayer[] getOfflinePlayers() {
        return players;
    }

    public static Bukkit getScheduler() {
        return new Bukkit();
    }

    public Bukkit getServicesManager() {
        return this;
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public RegisteredServiceProvider<Economy> getRegistration(Class<Economy> type) {
        return economy == null ? null : () -> economy;
    }

    /**
     * Does nothing here, while Bukkit's disablePlugin really disables the plugin.
     */
    public void disablePlugin(JavaPlugin plugin) {
    }

    // A server runs the task again every period ticks
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        // Here the task runs once, right away, and delay and period are ignored.
        task.run();
    }

    // Each argument is Name=balance
    public static void main(String[] args) throws Exception {
        Map<OfflinePlayer, Double> balances = new HashMap<>();
        for (String arg : args) {
            String[] pair = arg.split("=");
            balances.put(() -> pair[0], Double.valueOf(pair[1]));
        }
        players = balances.keySet().toArray(new OfflinePlayer[0]);
        economy = balances::get;
        Map<String, String> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(plugin.get("main")).getDeclaredConstructor().newInstance()).onEnable();
        for (int rank = 1; rank <= args.length; rank++) {
            System.out.println(PlaceholderExpansion.REGISTERED.get("vaultleaderboards").onRequest(null, "top_" + rank));
        }
    }
}
