package unnamed

/**
 * The result of sending to a closed channel; [a] is the close cause, if any.
 */
class x20(@JvmField val a: Throwable?)
