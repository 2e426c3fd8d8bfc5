package unnamed

/**
 * The first view of a pair.
 */
interface g74
