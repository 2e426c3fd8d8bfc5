package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine context in which frames are not awaited (such as a test's); a frame loop
 * that finds it stops.
 */
class FramePolicy : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<FramePolicy>
}
