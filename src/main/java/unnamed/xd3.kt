package unnamed

/**
 * A database query that takes an optional time argument ([a]).
 */
interface xd3 {
    suspend fun a(argument: Long?): Any?
}
