/*
 * Connects a floating Android action mode to an ActionModeSpec, which fills the menu and handles
 * item clicks.
 */
package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

/**
 * Floating action mode callback driven by [spec]; destroying the mode completes the spec's mode.
 */
class FloatingActionModeCallback(private val spec: ActionModeSpec) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = spec.onCreateMenu(menu)

    /**
     * False tells the platform that the menu was left unchanged.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = spec.onItemClicked(item)

    override fun onDestroyActionMode(mode: ActionMode) {
        spec.mode.completion.complete(Unit)
    }

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
        // The toolbar is placed against the view's whole bounds, from its top-left corner.
        outRect.set(0, 0, view.width, view.height)
    }
}
