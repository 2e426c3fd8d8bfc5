package unnamed

/** Why a user look-up or profile call failed. */
enum class AuthErrorKind {
    /** The server could not be reached or answered with something unusable. */
    Unavailable,
    /** The input or request was refused as invalid (400). */
    Invalid,
    /** No such user (404). */
    Unknown,
    /** The user found is the signed-in user. */
    Self,
}
