package unnamed

import android.content.SharedPreferences

/**
 * The account-deletion flags, kept so that an interrupted deletion finishes after a restart.
 * isOffline: the session was ended for good (deleted account, or refused while a deletion was
 * pending) and the local data still has to be wiped; no token is handed out meanwhile.
 * isPending: a deletion code was sent to the server and its answer is not settled yet.
 */
class NetworkState(private val prefs: SharedPreferences) {

    fun isOffline(): Boolean = prefs.getBoolean(KEY_WIPE, false)

    fun isPending(): Boolean = prefs.getBoolean(KEY_PENDING, false)

    fun setPending(pending: Boolean) {
        prefs.edit().putBoolean(KEY_PENDING, pending).commit()
    }

    fun setActive(active: Boolean) {
        prefs.edit().putBoolean(KEY_WIPE, active).commit()
    }

    private companion object {
        const val KEY_WIPE = "wipe_required"
        const val KEY_PENDING = "deletion_pending"
    }
}
