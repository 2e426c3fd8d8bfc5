package unnamed

/**
 * Compose's Modifier.Node in compiled form: its kinds [q], the kinds of its children [x]
 * and its child [X].
 */
interface pq2 {
    val q: Int
    val x: Int
    val X: pq2?
}
