package unnamed

/**
 * Watches one work constraint through its [tracker]: [isConstrained] tells whether a tracker state
 * keeps the work from running, [reason] gives the stop reason then.
 */
interface ConstraintWatcher {
    val tracker: TrackerState

    fun isConstrained(state: Any?): Boolean

    fun reason(): Int
}
