/*
 * A suspend lambda runs one SessionController action, chosen by index. Only index 1 switches
 * threads.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SwipeLambda(
    private val controller: SessionController,
    private val index: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (index) {
            0 -> controller.prepare()
            // The load runs on the IO dispatcher, and the caller resumes after it finishes.
            1 -> withContext(Dispatchers.IO) { controller.load() }
            2 -> {
                // Prepare always runs before commit on this path.
                controller.prepare()
                controller.commit()
            }
            3 -> {
                controller.prepare()
                controller.commit()
            }
            4 -> controller.cancel()
            else -> controller.reset(null)
        }
    }
}
