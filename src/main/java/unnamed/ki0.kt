package unnamed

/**
 * A registered crypto service check.
 */
interface ki0
