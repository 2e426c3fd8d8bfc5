package unnamed

/**
 * Where a channel emitter sends its values.
 */
interface EmitTarget {
    suspend fun send(value: Any?)
}
