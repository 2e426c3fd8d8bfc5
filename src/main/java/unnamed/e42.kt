package unnamed

/**
 * A state whose variant decides whether the lifecycle-bound work runs (it runs for an [a42]).
 */
interface e42
