package unnamed

/** A one-dimensional animation vector: [a] is its value. */
class ch(@JvmField val a: Float)
