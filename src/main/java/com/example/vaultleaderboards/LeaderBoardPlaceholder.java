/*
 * Answers PlaceholderAPI requests for the vaultleaderboards identifier by handing params to static
 * methods of VaultLeaderboards: top_N gives the entry at rank N, and rank gives the requesting
 * player's own entry.
 */
package com.example.vaultleaderboards;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.OfflinePlayer;

public class LeaderBoardPlaceholder extends PlaceholderExpansion {

    private final VaultLeaderboards plugin;

    public LeaderBoardPlaceholder(VaultLeaderboards plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getIdentifier() {
        return "vaultleaderboards";
    }

    @Override
    public String getAuthor() {
        return "example";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onRequest(OfflinePlayer player, String params) {
        if (params.matches("top_\\d+")) {
            // matches needs the whole text to fit, so substring(4) strips top_ and leaves only
            // digits: top_12 gives 12.
            return VaultLeaderboards.getTopPlayerString(Integer.parseInt(params.substring(4)));
        }
        if (params.equals("rank")) {
            return VaultLeaderboards.getPlayerRankString(player.getName());
        }
        // Any other params are unrecognised.
        return null;
    }
}
