package unnamed

/**
 * A failed user API call, with its [error].
 */
class ApiException(@JvmField val error: ApiError) : Exception("User API call failed: $error")
