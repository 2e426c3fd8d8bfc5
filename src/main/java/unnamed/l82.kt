package unnamed

/**
 * A layout node as the depth-sorted set sees it: [I] tells whether it is attached, [depth] its
 * depth in the tree.
 */
interface l82 {
    fun I(): Boolean

    val depth: Int
}
