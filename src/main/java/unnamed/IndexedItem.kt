package unnamed

/** A value of the flow at position [pos] of a combine (kotlinx IndexedValue). */
class IndexedItem(@JvmField val pos: Int, @JvmField val value: Any?)
