package unnamed

import kotlin.coroutines.Continuation

/**
 * CodeSyncManager's fetch of the server's settings: asks [manager]'s remote source and keeps the
 * settings (or null) in [settings] for the caller, giving the (settings, error) pair.
 */
class ValueSetter(
    private val settings: ValueHolder2,
    private val manager: CodeSyncManager,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Pair<*, ScreenKind?>? {
    override suspend fun invoke(): Pair<*, ScreenKind?>? {
        val result = manager.remoteSource.fetch()
        settings.value = result?.first
        return result
    }
}
