package unnamed

/** The outcome of a key-server call: ApiSuccess with the parsed value, or ApiFailure. */
sealed class ApiResult<out T>
