package unnamed

/**
 * The callbacks of a gesture loop.
 */
interface GestureCallbacks
