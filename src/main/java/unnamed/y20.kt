package unnamed

/**
 * The result of a send that failed without the channel being closed (no room).
 */
object y20
