package unnamed

/** The state of a legacy text field that its input node works on. */
interface LegacyFieldState
