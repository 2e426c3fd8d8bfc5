package unnamed

/**
 * An immutable linked set: its first element [head], last element [tail] and [links].
 */
class LinkedSetSnapshot(
    @JvmField val head: Any?,
    @JvmField val tail: Any?,
    @JvmField val links: LinkMap,
) {
    fun isEmpty(): Boolean = head === LinkSentinel.instance

    companion object {
        @JvmField
        val EMPTY = LinkedSetSnapshot(LinkSentinel.instance, LinkSentinel.instance, LinkMap())
    }
}
