package unnamed

/** Why the sign-in code was not accepted. */
enum class CodeError {
    /** Not a code (wrong form) or a code the server refused. */
    INVALID,
}
