/*
 * Keeps the light/dark choice in the "appearance" preferences and mirrors it in a MutableStateFlow
 * for observers. It also pushes the choice to AppCompat's default night mode. The constructor only
 * reads the stored name and does not call apply, so the night mode changes only when apply or
 * select runs. select writes the preference, publishes the value and then applies it, in that
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The stored light/dark choice (preferences "appearance", key "theme"). settings.state holds the
 * current ThemeSetting; apply() hands it to the platform's night mode.
 */
public final class ThemePreference {
    public static final String PREFERENCES = "appearance";
    public static final String KEY = "theme";

    public final SharedPreferences preferences;
    public final Settings settings;

    public ThemePreference(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, 0);
        this.settings = new Settings(StateFlowKt.MutableStateFlow(read(this.preferences)));
    }

    /**
     * The stored string must equal an enum name exactly. A missing key, a different case such as
     * "dark", or an unknown name falls back to SYSTEM.
     */
    private static ThemeSetting read(SharedPreferences preferences) {
        String stored = preferences.getString(KEY, null);
        if (stored != null) {
            for (ThemeSetting setting : ThemeSetting.values()) {
                if (setting.name().equals(stored)) {
                    return setting;
                }
            }
        }
        return ThemeSetting.SYSTEM;
    }

    public final ThemeSetting current() {
        return (ThemeSetting) this.settings.state.getValue();
    }

    /** Sets the default night mode from the current setting. */
    public final void apply() {
        int mode;
        switch (current()) {
            case LIGHT:
                mode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case DARK:
                mode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            default:
                mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
        }
        // The call is skipped when the mode already matches, so selecting DARK twice sets
        // MODE_NIGHT_YES once.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }

    /** Stores a new choice, publishes it and applies it. */
    public final void select(ThemeSetting setting) {
        // getClass() throws NullPointerException on a null setting before anything is stored.
        setting.getClass();
        // Editor.apply writes to disk asynchronously. The flow is updated right after, so
        // observers can see the new value before the write finishes.
        this.preferences.edit().putString(KEY, setting.name()).apply();
        this.settings.state.setValue(setting);
        apply();
    }

    /** The observable part of a preference. */
    public static final class Settings {
        /**
         * The flow is untyped because ThemePreference puts ThemeSetting values in it and
         * ThemeState puts ThemeMode values; readers cast.
         */
        public final MutableStateFlow state;

        public Settings(MutableStateFlow state) {
            this.state = state;
        }
    }
}
