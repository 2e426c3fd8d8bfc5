package unnamed

import kotlinx.coroutines.Job

/**
 * A running collection of a cache: a coroutine job (IdentityResolver's pending look-ups).
 */
typealias CollectorJob = Job
