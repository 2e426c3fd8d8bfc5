/*
 * Stores the design choice in the same "appearance" preferences as ThemePreference, under its own
 * key, and publishes it through a ThemePreference.Settings flow. Unlike ThemePreference, select
 * changes nothing on the platform.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The stored design (preferences "appearance", key "design"): settings.state holds the current
 * ThemeMode, CLASSIC unless the modern design was chosen.
 */
public final class ThemeState {
    public static final String KEY = "design";

    public final SharedPreferences preferences;
    public final ThemePreference.Settings settings;

    public ThemeState(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(ThemePreference.PREFERENCES, 0);
        ThemeMode mode = ThemeMode.CLASSIC;
        String stored = this.preferences.getString(KEY, null);
        if (stored != null) {
            // A missing or unknown name leaves CLASSIC. The loop does not stop at a match, but
            // enum names are distinct, so at most one candidate matches.
            for (ThemeMode candidate : ThemeMode.values()) {
                if (candidate.name().equals(stored)) {
                    mode = candidate;
                }
            }
        }
        this.settings = new ThemePreference.Settings(StateFlowKt.MutableStateFlow(mode));
    }

    public final ThemeMode current() {
        return (ThemeMode) this.settings.state.getValue();
    }

    /** Stores and publishes a new design. */
    public final void select(ThemeMode mode) {
        // Throws NullPointerException on a null mode before the preference is written.
        mode.getClass();
        this.preferences.edit().putString(KEY, mode.name()).apply();
        this.settings.state.setValue(mode);
    }
}
