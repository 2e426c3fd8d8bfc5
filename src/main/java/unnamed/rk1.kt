package unnamed

/**
 * A holder of a counter: [d] is the AtomicInteger.
 */
class rk1(@JvmField val d: Any?)
