package unnamed

/**
 * The scope a state initializer runs in.
 */
interface InitScope
