package unnamed

import android.content.SharedPreferences

/** The preferences the app-language sync keeps its code ("code") and its "pending_sync" flag in. */
class Storage(@JvmField val prefs: SharedPreferences)
