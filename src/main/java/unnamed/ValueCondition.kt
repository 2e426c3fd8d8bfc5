package unnamed

/** A suspending predicate on flow values. */
fun interface ValueCondition {
    suspend fun test(value: Any?): Boolean
}
