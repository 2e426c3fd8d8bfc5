package unnamed

/**
 * The value a text field shows.
 */
interface FieldValue
