package unnamed

/**
 * The scope a gesture block runs in.
 */
interface zx3
