package unnamed;

import android.content.SharedPreferences;

/**
 * A named preferences store whose boolean flags are keyed "<store prefix>.<key prefix>"; a prefix
 * is the part of a name before its first '.'.
 */
public final class FlagStore {
    public final SharedPreferences prefs;
    public final String name;

    public FlagStore(SharedPreferences prefs, String name) {
        this.prefs = prefs;
        this.name = name;
    }

    public static String prefixOf(String name) {
        int dot = name.indexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public void setFlag(String key) {
        prefs.edit().putBoolean(prefixOf(name) + "." + prefixOf(key), true).apply();
    }
}
