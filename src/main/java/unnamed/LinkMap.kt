package unnamed

/**
 * The links of a linked set: each element with its LinkNode; [plusEntry] gives a copy with one
 * entry added or replaced.
 */
class LinkMap(private val entries: Map<Any?, LinkNode> = emptyMap()) {
    fun containsKey(key: Any?): Boolean = entries.containsKey(key)

    fun get(key: Any?): LinkNode? = entries[key]

    fun plusEntry(key: Any?, node: LinkNode): LinkMap = LinkMap(entries + (key to node))
}
