package unnamed

/**
 * The e42 variant for which the lifecycle-bound work runs.
 */
interface a42 : e42
