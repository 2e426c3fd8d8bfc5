package unnamed

/**
 * Compose's LayoutNode in compiled form: [I] tells whether it is attached, [depth] its depth in
 * the tree; [n2] counts its placed children's attachment, [g2] is its layout delegate, [f2] its
 * modifier chain, [z] its children; [m2] marks it for dispatch; [p], [q], [o2] and [J] tell
 * whether it is deactivated, has pending measure, pending layout or is placed.
 */
interface l82 {
    fun I(): Boolean

    val depth: Int

    val n2: Int
    val g2: NodeLayoutState
    val o2: Boolean
    val f2: NodeChain
    var m2: Boolean

    fun p(): Boolean

    fun q(): Boolean

    fun J(): Boolean

    fun z(): xt2<Any?>
}
