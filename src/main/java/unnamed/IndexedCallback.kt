package unnamed

/**
 * A snapshot apply observer (kind 21): tells the recomposer about the changed objects.
 */
class IndexedCallback(private val kind: Int, private val controller: RecomposeController) : (Set<Any>, Any?) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Any?) {
        synchronized(controller.stateLock) {
            controller.recordChanges(changed)
        }
    }
}
