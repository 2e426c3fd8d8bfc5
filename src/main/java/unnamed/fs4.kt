package unnamed

/**
 * DataStore's Final state: the store's scope was cancelled with [b]; it can't be used any more.
 */
class fs4(@JvmField val b: Throwable) : ya4(Int.MAX_VALUE)
