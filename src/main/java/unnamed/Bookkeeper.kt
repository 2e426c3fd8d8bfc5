package unnamed

/**
 * What the chat screen has seen of its message list: the ids of the messages shown so far and
 * how many there were, so the list scrolls to the bottom only for new messages.
 */
class Bookkeeper {
    @JvmField
    var seenIds: Set<String> = emptySet()

    @JvmField
    var lastCount: Int = 0
}
