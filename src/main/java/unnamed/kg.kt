package unnamed

/**
 * What a scoped effect works on.
 */
interface kg
