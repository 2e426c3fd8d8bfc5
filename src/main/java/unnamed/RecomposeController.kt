package unnamed

/**
 * Compose's Recomposer as its runner sees it: under [stateLock] its [closeCause], state
 * ([stateFlow]) and [runnerJob]; [info] identifies it among the running ones.
 */
interface RecomposeController {
    val stateLock: Any
    val closeCause: Throwable?
    val stateFlow: StateSource
    var runnerJob: JobRef?
    val info: Any

    fun deriveResumeTarget(): Any?

    fun knownCompositions(): List<Any?>

    /** Records state objects changed by an applied snapshot, for the next recomposition. */
    fun recordChanges(changed: Set<Any>)

    companion object {
        @JvmField
        val runningControllers = RunningControllers.list
    }
}
