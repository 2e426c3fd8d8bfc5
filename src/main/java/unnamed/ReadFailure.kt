package unnamed

/**
 * A data store read that failed with [error]; the store stays at [version].
 */
class ReadFailure(@JvmField val error: Throwable, version: Int) : ReadOutcome(version)
