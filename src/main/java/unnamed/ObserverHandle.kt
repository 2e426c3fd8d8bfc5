package unnamed

/**
 * The observation handle of a snapshot flow: [unregister] detaches it from its channel,
 * [dispose] ends it.
 */
interface ObserverHandle {
    fun unregister(channel: SignalChannel)

    fun dispose()
}
