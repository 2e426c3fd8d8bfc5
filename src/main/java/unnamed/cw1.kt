package unnamed

/**
 * Compose's IntRect as a popup positioner reads it: left [a] and top [b].
 */
interface cw1 {
    val a: Int
    val b: Int
}
