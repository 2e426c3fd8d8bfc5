package unnamed

/** One reply of the key server: its status (null when none came), body and failure class (null on success). */
class HttpResponseHolder(
    val code: Int?,
    val body: String,
    val result: ErrorResult?,
)
