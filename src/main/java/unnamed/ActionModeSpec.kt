package unnamed

import android.view.View

/**
 * Everything a floating action mode needs: the mode's life ([mode]), the callback that fills the
 * menu, the callback for a chosen item and the view the menu is anchored to.
 */
class ActionModeSpec(
    @JvmField val mode: PromptActionMode,
    @JvmField val onCreateMenu: (Any?) -> Boolean,
    @JvmField val onItemClicked: (Any?) -> Boolean,
    @JvmField val view: View,
)
