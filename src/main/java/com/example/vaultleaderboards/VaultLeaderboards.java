/*
 * Builds a money leaderboard from the Vault economy and serves formatted lines from it. onEnable
 * looks up the Economy service, registers the placeholder and starts a repeating task that
 * rebuilds the shared static topBalances list. The lookup methods then read that list by rank or
 * by player name and format each entry with colors taken from the config. Economy must be set
 * before updateTopBalances runs, so the order of steps in onEnable matters.
 */
package com.example.vaultleaderboards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class VaultLeaderboards extends JavaPlugin {

    private static VaultLeaderboards instance;
    private static Economy economy;
    /**
     * Sorted highest-first snapshot, null until the first scheduled update; each update replaces
     * the whole list rather than editing it.
     */
    private static List<Map.Entry<OfflinePlayer, Double>> topBalances;

    public static VaultLeaderboards getInstance() {
        return instance;
    }

    public static Economy getEconomy() {
        return economy;
    }

    @Override
    public void onEnable() {
        instance = this;

        saveDefaultConfig(); // save default config if not present

        // Returning here before scheduling keeps updateTopBalances from calling getBalance on a
        // null economy.
        if (!setupEconomy()) {
            getLogger().severe("Vault not found! Disabling plugin.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        new LeaderBoardPlaceholder(this).register();

        // Schedule updating top balances every minute (1200 ticks)
        Bukkit.getScheduler().runTaskTimer(this, VaultLeaderboards::updateTopBalances, 0L, 1200L);
    }

    public static void updateTopBalances() {
        Map<OfflinePlayer, Double> balanceMap = new HashMap<>();
        for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
            double balance = economy.getBalance(player);
            // Zero or negative balances are left out, so those players have no rank and both
            // lookups return "N/A" for them.
            if (balance > 0) {
                balanceMap.put(player, balance);
            }
        }
        // The reversed comparator puts the largest balance at index 0; equal balances end up in
        // HashMap iteration order, which is unspecified.
        topBalances = balanceMap.entrySet()
                .stream()
                .sorted(Map.Entry.<OfflinePlayer, Double>comparingByValue().reversed())
                .collect(Collectors.toList());
    }

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) return false;
        economy = rsp.getProvider();
        return economy != null;
    }

    // Format player entry with colors/tags from config
    public static String formatPlayerEntry(OfflinePlayer player, double money, int rank) {
        // Config is read on every call, so a reload changes formatting without a restart.
        String nameColor = getInstance().getConfig().getString("format.name_color", "§f");
        String moneyColor = getInstance().getConfig().getString("format.money_color", "§6");
        String moneySuffix = getInstance().getConfig().getString("format.money_suffix", "$");
        String placeColor = getInstance().getConfig().getString("format.place_color", "§e");
        String placePrefix = getInstance().getConfig().getString("format.place_prefix", "#");

        // Money is concatenated as a double, so with the defaults a 1500 balance at rank 1 renders
        // as the name, then "1500.0$", then "#1".
        return nameColor + player.getName() + " " +
               moneyColor + money + moneySuffix + " " +
               placeColor + placePrefix + rank;
    }

    // Get top player string for given rank (1-based)
    public static String getTopPlayerString(int rank) {
        if (topBalances == null || rank < 1 || rank > topBalances.size()) {
            return "N/A";
        }
        // Ranks are 1-based, so rank 1 reads index 0; the check above rejects ranks outside 1 to
        // size.
        Map.Entry<OfflinePlayer, Double> entry = topBalances.get(rank - 1);
        return formatPlayerEntry(entry.getKey(), entry.getValue(), rank);
    }

    // Get player rank string for a given player name
    public static String getPlayerRankString(String playerName) {
        if (topBalances == null) return "N/A";
        for (int i = 0; i < topBalances.size(); i++) {
            OfflinePlayer player = topBalances.get(i).getKey();
            // The first case-insensitive name match wins, and its rank is its index plus one.
            if (player.getName().equalsIgnoreCase(playerName)) {
                double money = topBalances.get(i).getValue();
                return formatPlayerEntry(player, money, i + 1);
            }
        }
        return "N/A";
    }

    // Command to reload config
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only "vl reload" is handled; returning false for anything else lets Bukkit show the
        // command's usage.
        if (label.equalsIgnoreCase("vl") && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            reloadConfig();
            sender.sendMessage("§aVaultLeaderboards config reloaded.");
            return true;
        }
        return false;
    }
}
