package unnamed

/** A suspending mapping of flow values. */
fun interface ValueMapper {
    suspend fun map(value: Any?): Any?
}
