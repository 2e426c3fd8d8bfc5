package unnamed

/**
 * The options of a text input session.
 */
interface InputOptions
