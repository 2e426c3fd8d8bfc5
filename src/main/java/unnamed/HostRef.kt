package unnamed

/**
 * A fragment host as its manager sees it: the host context [d].
 */
interface HostRef {
    val d: Any?
}
