package unnamed

/** Why the sign-in address was not accepted before anything was sent. */
enum class AddressError {
    /** Not an e-mail address. */
    INVALID,
}
