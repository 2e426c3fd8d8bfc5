package unnamed

/**
 * Why a user API call failed.
 */
enum class ApiError {
    // the server could not be reached, refused the request or answered with something unusable
    Unavailable,
}
