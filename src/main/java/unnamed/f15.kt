package unnamed

import androidx.work.Logger

/**
 * The log tag of WorkManager's network-request constraint controller ([a]).
 */
object f15 {
    @JvmField
    val a: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}
