package unnamed

/**
 * The priority of a guarded mutation.
 */
interface au2
