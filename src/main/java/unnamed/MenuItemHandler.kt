package unnamed

import android.view.Menu
import android.view.MenuItem

/**
 * One callback of a floating action mode for [request]: role 0 fills the menu with the request's
 * items, role 1 runs the chosen item and closes the menu.
 */
class MenuItemHandler(
    private val controller: ActionModeController,
    private val request: MenuRequest,
    private val role: Int,
) : (Any?) -> Boolean {
    override fun invoke(target: Any?): Boolean {
        return when (role) {
            0 -> {
                val menu = target as Menu
                menu.clear()
                request.titles.forEachIndexed { index, title ->
                    menu.add(Menu.NONE, index, index, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                }
                true
            }
            else -> {
                val item = target as MenuItem
                request.onItemSelected(item.itemId)
                controller.actionMode?.finish()
                true
            }
        }
    }
}
