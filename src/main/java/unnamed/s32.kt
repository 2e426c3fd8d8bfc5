package unnamed

/**
 * The state in which the refresh runs.
 */
interface s32
