package unnamed

/**
 * DataStore's state of the cached data, at [version].
 */
abstract class ya4(@JvmField val version: Int)
