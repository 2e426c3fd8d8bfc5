package unnamed

/**
 * Modifier node helpers: e gives the node itself as the owner of a kind, c takes the next node
 * off a pending stack (null when there is none).
 */
object ub6 {
    @JvmStatic
    fun e(node: pq2, kind: Int): Any? = node

    @JvmStatic
    fun c(pending: xt2<pq2?>?): pq2? = pending?.pop()
}
