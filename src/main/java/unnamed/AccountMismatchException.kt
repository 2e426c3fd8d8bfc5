package unnamed

/** The signed-in account changed while a recovery step was about to write for the old one. */
open class AccountMismatchException : IllegalStateException("The signed-in account changed")
