package unnamed

/**
 * DataStore's ReadException state: reading failed with [b].
 */
class ol3(@JvmField val b: Throwable, version: Int) : ya4(version)
