// Stand-in for Vault's Economy, which an economy plug-in provides
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * Only getBalance; Vault's Economy has many more methods.
 */
public interface Economy {
    double getBalance(OfflinePlayer player);
}
