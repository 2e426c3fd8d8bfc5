package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A drag that scrolls: its drag [events], the scrolling logic and the velocity trackers of both
 * axes.
 */
interface DragScrollSession {
    val events: ReceiveChannel<Any?>
    val scrollLogic: ScrollLogic
    val velocityTrackers: Pair<Any?, Any?>

    companion object {
        /** Takes one queued drag event without waiting, if there is one. */
        @JvmStatic
        fun pollEvent(events: ReceiveChannel<Any?>): DragDelta? = events.tryReceive().getOrNull() as DragDelta?
    }
}
