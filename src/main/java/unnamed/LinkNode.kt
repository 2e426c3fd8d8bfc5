package unnamed

/**
 * An entry of a linked set: the element before and after it.
 */
class LinkNode(@JvmField val previous: Any?, @JvmField val next: Any?)
