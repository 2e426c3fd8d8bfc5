package unnamed

/**
 * The first view of a source from a position, with no limit (-1).
 */
class p51(@JvmField val source: ek3, @JvmField val position: Long, @JvmField val limit: Long) : g74
