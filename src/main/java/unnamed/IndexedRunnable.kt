package unnamed

/**
 * A posted runnable whose work is chosen by [index]: 4 finishes the controller's action mode.
 */
class IndexedRunnable(private val index: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (index) {
            4 -> {
                val controller = target as ActionModeController
                controller.actionMode?.finish()
                controller.actionMode = null
            }
            else -> throw IllegalArgumentException("unknown runnable index $index")
        }
    }
}
