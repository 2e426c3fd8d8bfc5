package unnamed

/**
 * Handles the gestures of a press gesture loop.
 */
interface GestureHandler : FunctionRef
