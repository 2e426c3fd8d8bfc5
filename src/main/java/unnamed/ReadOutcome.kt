package unnamed

/**
 * The result of reading a data store at [version].
 */
open class ReadOutcome(@JvmField val version: Int)
