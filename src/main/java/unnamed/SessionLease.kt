package unnamed

import java.util.concurrent.Semaphore

/**
 * A lease of [session], holding its [token].
 */
class SessionLease(@JvmField val session: LeaseSession, @JvmField val token: Semaphore)
