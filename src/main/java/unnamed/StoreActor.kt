package unnamed

/**
 * A data store's update actor: [x] is the message queue (an mx), [y] the count of messages not yet
 * handled (an rk1), [d] the scope the consumer runs in; [consume] handles queued messages until
 * none remain.
 */
interface StoreActor {
    val x: Any?
    val y: Any?
    val d: Any?

    suspend fun consume()
}
