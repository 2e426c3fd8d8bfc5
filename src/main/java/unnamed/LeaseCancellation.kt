package unnamed

/**
 * Ends the lease of the owner's session when the waiting coroutine is cancelled: the lease is
 * cleared, the token given back and the scope told.
 */
class LeaseCancellation(
    private val kind: Int,
    private val scope: SessionScope,
    private val owner: SessionOwner,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val session = owner.session
        val lease = session.currentLease.getAndSet(null)
        lease?.token?.release()
        scope.onLeaseEnded()
    }
}
