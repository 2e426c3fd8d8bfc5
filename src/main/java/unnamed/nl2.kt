package unnamed

/**
 * The shared state of a layout node.
 */
interface nl2
