package unnamed

/**
 * A running collection of a cache.
 */
interface CollectorJob
