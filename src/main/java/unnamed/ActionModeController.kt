package unnamed

import android.view.ActionMode
import android.view.View
import kotlinx.coroutines.sync.Semaphore

/**
 * Shows one floating action mode at a time over [view]. [stage] is held while a mode is shown;
 * [specFactory] may replace the default spec.
 */
class ActionModeController(
    @JvmField val view: View,
    @JvmField val stage: Semaphore,
    @JvmField val specFactory: ((ActionModeSpec) -> ActionModeSpec?)? = null,
) {
    @JvmField
    var actionMode: ActionMode? = null

    @JvmField
    var startRunnable: Runnable? = null

    @JvmField
    var finishRunnable: Runnable? = null
}
