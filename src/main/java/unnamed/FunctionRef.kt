package unnamed

/**
 * A function of the text input setup.
 */
interface FunctionRef
