package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * The life of one floating action mode: [completion] completes when the mode is destroyed.
 */
class PromptActionMode {
    @JvmField
    val completion: CompletableDeferred<Unit> = CompletableDeferred()
}
