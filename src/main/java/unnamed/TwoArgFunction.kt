package unnamed

/**
 * A compiled suspend lambda of one argument: invoked with the argument and the continuation.
 */
interface TwoArgFunction : (Any?, Any?) -> Any?
