package unnamed

/**
 * A delegating modifier node: its first delegate [Q1].
 */
interface fr0 : pq2 {
    val Q1: pq2?
}
