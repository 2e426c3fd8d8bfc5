package unnamed

/**
 * The end marker of a linked set.
 */
object LinkSentinel {
    @JvmField
    val instance: Any = LinkSentinel
}
