package unnamed

import android.view.ActionMode

/**
 * Starts the floating action mode of [spec] on the controller's view when posted to the view's
 * thread. If the view refuses the mode, the mode counts as finished.
 */
class ActionModeRunnable(
    private val controller: ActionModeController,
    private val spec: ActionModeSpec,
    private val mode: PromptActionMode,
    private val variant: Int,
) : Runnable {
    override fun run() {
        val actionMode = controller.view.startActionMode(FloatingActionModeCallback(spec), ActionMode.TYPE_FLOATING)
        if (actionMode == null) {
            mode.completion.complete(Unit)
        } else {
            controller.actionMode = actionMode
        }
    }
}
