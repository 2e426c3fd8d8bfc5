/*
 * Reports a match only when the source condition passes and the named SharedPreferences file holds
 * one of the chosen keys, or any key for PrefsKeys.ALL.
 */
package unnamed

import android.content.Context

class PrefsGate<T>(val context: Context, val prefsName: String, keysToMigrate: Set<String>, val source: PrefsCondition<T>, val fallback: PrefsFallback) {
    val prefs by lazy { context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS) }
    // Null stands for "every stored key".
    val keys: Set<String>? = if (keysToMigrate === PrefsKeys.ALL) null else keysToMigrate.toMutableSet()
    suspend fun matches(input: T) = if (!source.check(input)) false else keys?.any { prefs.contains(it) } ?: prefs.all.isNotEmpty()
}
