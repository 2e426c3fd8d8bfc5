package unnamed

/**
 * Where an inset animation ends.
 */
interface InsetTarget
