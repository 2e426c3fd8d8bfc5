package unnamed

/**
 * A recorded gesture: its changes [d] (gc3 entries).
 */
interface f23 {
    val d: Any?
}
