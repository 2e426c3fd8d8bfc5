package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * One text input session; [completion] completes when the session ends.
 */
class TextInputSession {
    @JvmField
    val completion: CompletableDeferred<Unit> = CompletableDeferred()
}
