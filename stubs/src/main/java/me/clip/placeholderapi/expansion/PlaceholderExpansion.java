// Stand-in for PlaceholderAPI's PlaceholderExpansion
package me.clip.placeholderapi.expansion;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {

    // PlaceholderAPI answers %<identifier>_<params>% from these
    public static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public abstract String onRequest(OfflinePlayer player, String params);

    /**
     * Just stores it; PlaceholderAPI's register returns a success boolean.
     */
    public void register() {
        REGISTERED.put(getIdentifier(), this);
    }
}
