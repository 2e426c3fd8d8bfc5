package unnamed

/**
 * The work a recomposer runs while it is running.
 */
interface ComposeBlock {
    suspend fun run(clock: ClockSource?)
}
