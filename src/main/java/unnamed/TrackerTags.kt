package unnamed

import androidx.work.Logger

/**
 * Log tags of the constraint trackers.
 */
object TrackerTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
