package unnamed

/**
 * A layout node's modifier chain: its head [f].
 */
interface NodeChain {
    val f: pq2
}
