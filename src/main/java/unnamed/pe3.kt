package unnamed

/**
 * The receiver of a timed block.
 */
interface pe3
