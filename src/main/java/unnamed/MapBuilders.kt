package unnamed

/**
 * Kotlin's toMap over key-value pairs, in their order.
 */
object MapBuilders {
    @JvmStatic
    fun toMap(pairs: List<*>): Map<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>()
        for (pair in pairs) {
            pair as KeyValuePair
            map[pair.key] = pair.value
        }
        return map
    }
}
