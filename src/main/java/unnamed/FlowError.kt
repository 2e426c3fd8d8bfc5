package unnamed

/**
 * What went wrong in the account-deletion flow.
 */
enum class FlowError {
    MissingCode,
    /** The server refused the code. */
    InvalidCode,
}
