package unnamed

/**
 * The second view of a pair.
 */
interface aa4
