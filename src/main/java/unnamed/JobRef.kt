package unnamed

/**
 * A coroutine job.
 */
interface JobRef
