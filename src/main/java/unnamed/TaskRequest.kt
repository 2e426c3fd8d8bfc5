package unnamed

/**
 * A request handed to a task target.
 */
interface TaskRequest
