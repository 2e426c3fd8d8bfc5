package unnamed

import kotlinx.coroutines.Job

/**
 * A job that can be cancelled.
 */
typealias CancellableJob = Job
