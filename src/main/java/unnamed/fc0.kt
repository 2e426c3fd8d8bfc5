package unnamed

/**
 * A target a holder requires.
 */
interface fc0
