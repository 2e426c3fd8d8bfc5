package unnamed

import android.content.SharedPreferences

/** Builds the migrated data from the old SharedPreferences view and the current data. */
fun interface PrefsFallback {
    suspend fun migrate(prefs: SharedPreferences, currentData: Any?): Any?
}
