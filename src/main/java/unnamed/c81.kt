package unnamed

/**
 * An annotation description: its name and its properties.
 */
class c81(@JvmField val name: String?, @JvmField val properties: Map<*, *>)
