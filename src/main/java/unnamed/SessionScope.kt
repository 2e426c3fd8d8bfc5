package unnamed

/**
 * The scope a lease session is held in; it is told when the lease ends.
 */
interface SessionScope {
    fun onLeaseEnded()
}
