package unnamed

/**
 * A screen density.
 */
interface DensityRef
