package unnamed

import android.util.Log
import androidx.work.Logger

/**
 * WorkManager's logger as the constraint controllers use it: [c] is the lowest level logged,
 * [a] logs a debug message.
 */
class WorkLog(@JvmField val c: Int) {
    fun a(tag: String, message: String) {
        Logger.get().debug(tag, message)
    }

    companion object {
        @JvmField
        val DEFAULT = WorkLog(Log.INFO)
    }
}
