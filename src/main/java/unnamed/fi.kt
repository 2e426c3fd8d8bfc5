package unnamed

/** The per-frame block of an animation run: it gets the animation scope after each frame. */
typealias fi = yg1
