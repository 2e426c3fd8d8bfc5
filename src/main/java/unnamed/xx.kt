package unnamed

/** A component's elevations in dp: [a] is the one it takes while hovered. */
class xx(@JvmField val a: Float)
