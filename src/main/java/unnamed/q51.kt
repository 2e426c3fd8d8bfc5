package unnamed

/**
 * The second view of a source from a position, with no limit (-1).
 */
class q51(@JvmField val source: ek3, @JvmField val position: Long, @JvmField val limit: Long) : aa4
