package unnamed

/**
 * The state the launched work of a screen updates.
 */
interface LaunchState
