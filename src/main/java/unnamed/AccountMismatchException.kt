package unnamed

/** The signed-in account changed while a recovery step was about to write for the old one. */
class AccountMismatchException : Exception("The signed-in account changed")
