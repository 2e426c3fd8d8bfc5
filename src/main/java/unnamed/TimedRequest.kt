package unnamed

/** The distance a bring-into-view animation has left to scroll, animated to zero (an updatable [tt4]). */
typealias TimedRequest = tt4
