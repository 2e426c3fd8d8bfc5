package unnamed

import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference

/**
 * A session that one holder at a time may lease: [token] is taken while leased, [currentLease]
 * is the lease held now.
 */
class LeaseSession {
    @JvmField
    val token: Semaphore = Semaphore(1)

    @JvmField
    val currentLease: AtomicReference<SessionLease?> = AtomicReference(null)
}
