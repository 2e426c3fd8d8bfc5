package unnamed

/** Map look-up under the first commit's name (mm0.d): the value of [key], null when absent. */
object mm0 {
    fun <K, V> d(map: Map<K, V>, key: K): V? = map[key]
}
