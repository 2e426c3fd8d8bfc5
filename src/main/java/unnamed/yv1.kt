package unnamed

/**
 * Compose's IntOffset: x in the high, y in the low 32 bits of [a].
 */
class yv1(@JvmField val a: Long)
