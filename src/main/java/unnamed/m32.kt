package unnamed

/**
 * The settings a pool is built with.
 */
interface m32
