/*
 * Starts Bukkit.main with three Name=balance pairs, then uses the registered expansion to check
 * that Bob leads, that a rank lookup for aLICE still finds Alice, that Carl's zero balance yields
 * N/A, and that vl reload answers its sender.
 */
package com.example.vaultleaderboards;

import static org.junit.Assert.assertEquals;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.Bukkit;
import org.junit.Test;

public class VaultLeaderboardsTest {

    @Test
    public void ranksPlayersAndReloads() throws Exception {
        Bukkit.main(new String[] {"Alice=120", "Bob=300", "Carl=0"});
        PlaceholderExpansion expansion = PlaceholderExpansion.REGISTERED.get("vaultleaderboards");
        assertEquals("§fBob §6300.0$ §e#1", expansion.onRequest(null, "top_1"));
        assertEquals("§fAlice §6120.0$ §e#2", expansion.onRequest(() -> "aLICE", "rank"));
        assertEquals("N/A", expansion.onRequest(() -> "Carl", "rank"));
        String[] reply = new String[1];
        // The sender lambda saves the reply in a one-slot array so the assertion below can read
        // it.
        VaultLeaderboards.getInstance().onCommand(message -> reply[0] = message, null, "vl", new String[] {"reload"});
        assertEquals("§aVaultLeaderboards config reloaded.", reply[0]);
    }
}
