package unnamed

/**
 * Sends its values to an emit target.
 */
interface ChannelEmitter {
    suspend fun emitTo(target: EmitTarget)
}
