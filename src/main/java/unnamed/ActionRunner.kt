/*
 * Runs one of several suspendable actions chosen by an integer kind, with host and argument cast
 * to the types each branch expects. Kind 0 shows a floating action mode until its prompt
 * completes, kind 1 publishes a text input session while it is awaited, kind 2 joins a
 * conversation, kind 3 loads a data store, and any other kind sends a value through the code sync
 * manager's remote source.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * CodeSyncManager's push of a language code: runs the push branch of [runAction] with the code of
 * [snapshot] (code, sync version) and gives the remote side's (result, error) pair.
 */
class ActionRunner(
    private val manager: CodeSyncManager,
    private val snapshot: Pair<String, Long>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Pair<*, ScreenKind?>? {
    /**
     * Only the code, the first element of snapshot, is sent, wrapped with false; kind 4 reaches
     * runAction's else branch.
     */
    override suspend fun invoke(): Pair<*, ScreenKind?>? =
        runAction(4, manager, Wrapped(snapshot.first, false)) as Pair<*, ScreenKind?>?
}

internal suspend fun runAction(kind: Int, host: Any?, argument: Any?): Any? {
    return when (kind) {
        0 -> {
            val controller = host as ActionModeController
            val stage = controller.stage
            val view = controller.view
            val request = argument as MenuRequest
            val promptActionMode = PromptActionMode()
            // The two menu handlers differ only by index 0 or 1; a set specFactory may replace the
            // whole spec, and a null result keeps the default one.
            var spec = ActionModeSpec(promptActionMode,
                MenuItemHandler(controller, request, 0),
                MenuItemHandler(controller, request, 1),
                view)
            val factory = controller.specFactory
            if (factory != null) {
                val replaced = factory.invoke(spec) as ActionModeSpec?
                if (replaced != null) {
                    spec = replaced
                }
            }

            // Off the view's thread the action mode is started by a posted runnable.
            if (android.os.Looper.myLooper() !== view.handler?.looper) {
                val closure = ActionModeRunnable(controller, spec, promptActionMode, 0)
                controller.startRunnable = closure
                view.post(closure)
            } else {
                // Type 1 is ActionMode.TYPE_FLOATING. A null mode releases the stage and returns
                // from runAction at once, so neither the await nor the cleanup below runs.
                val actionMode = view.startActionMode(FloatingActionModeCallback(spec), 1)
                    ?: run {
                        stage.release()
                        return Unit
                    }
                controller.actionMode = actionMode
            }

            // Cleanup runs on completion and on cancellation, and removes a start runnable that is
            // still queued so it cannot open a mode after this returns.
            try {
                promptActionMode.completion.await()
            } finally {
                stage.release()
                // Loopers are compared by identity, so a view with no handler counts as off-thread
                // unless the calling thread also has no looper.
                if (android.os.Looper.myLooper() !== view.handler?.looper) {
                    var closure = controller.finishRunnable
                    if (closure == null) {
                        closure = IndexedRunnable(4, controller)
                        controller.finishRunnable = closure
                    }
                    view.post(closure)
                } else {
                    val actionMode = controller.actionMode
                    actionMode?.finish()
                }
                val start = controller.startRunnable
                start?.let { view.removeCallbacks(it) }
                controller.actionMode = null
            }
            Unit
        }
        1 -> {
            val session = argument as TextInputSession
            val activeSession = (host as SessionOwner).activeSession
            // The finally block resets activeSession to null even when the wait is cancelled.
            try {
                activeSession.value = session
                session.completion.await()
            } finally {
                activeSession.value = null
            }
            Unit
        }
        2 -> {
            val state = host as ChatSync
            val conversationId = argument as String
            state.joinConversation(conversationId, false)
            Unit
        }
        3 -> {
            val source = argument as DataStoreSource
            // Any throwable from load becomes a ReadFailure with the revision read at that moment,
            // so this branch returns a Wrapped value instead of throwing.
            val outcome = kotlin.runCatching { source.load(true) as ReadOutcome }.getOrElse { throwable ->
                ReadFailure(throwable, source.revision().read()) }
            Wrapped(outcome, true)
        }
        else -> {
            val remoteSource = (host as CodeSyncManager).remoteSource
            val value = (argument as Wrapped).value
            remoteSource.send(value)
        }
    }
}
