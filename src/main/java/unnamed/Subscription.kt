package unnamed

import androidx.collection.LongSparseArray
import androidx.collection.MutableLongSet
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * One node of a hit path (Compose's HitPathTracker Node): the [subscriber] hit by the pointers in
 * [ids]. Events pass down the path in the initial pass, up in the main pass and down again in the
 * final pass; [active] marks a node that the latest hit went through.
 */
class Subscription(@JvmField val subscriber: Subscriber) : SubscriptionGraph() {
    @JvmField val ids = MutableLongSet()
    @JvmField var active = true

    private val relevantChanges = LongSparseArray<PointerInputChange>()
    private var pointerEvent: PointerEvent? = null
    private var coordinates: LayoutCoordinates? = null

    /** Forgets [pointerId] in every node of this subtree that is not among [hitNodes]. */
    fun retain(pointerId: Long, hitNodes: ItemList) {
        if (!hitNodes.contains(this)) {
            ids.remove(pointerId)
            relevantChanges.remove(pointerId)
        }
        for (i in 0 until children.size) {
            (children.items[i] as Subscription).retain(pointerId, hitNodes)
        }
    }

    override fun prepare(changes: Any?, host: LayoutCoordinates, event: ProfileStore, inBounds: Boolean): Boolean {
        val childChanged = super.prepare(changes, host, event, inBounds)
        // A detached node keeps nothing to dispatch.
        if (!subscriber.scheduled) return true
        coordinates = subscriber.requireLayoutCoordinates()
        relevantChanges.clear()
        @Suppress("UNCHECKED_CAST")
        val all = changes as LongSparseArray<PointerInputChange>
        for (i in 0 until all.size()) {
            val id = all.keyAt(i)
            if (ids.contains(id)) relevantChanges.put(id, all.valueAt(i))
        }
        if (relevantChanges.isEmpty()) {
            ids.clear()
            children.clear()
            return true
        }
        val previous = pointerEvent
        val next = PointerEvent(List(relevantChanges.size()) { relevantChanges.valueAt(it) })
        pointerEvent = next
        // Moves that change no position need no new dispatch.
        return childChanged || next.type != PointerEventType.Move || previous == null ||
            previous.changes.size != next.changes.size ||
            previous.changes.indices.any { previous.changes[it].position != next.changes[it].position }
    }

    /** The initial pass on the way down and the main pass on the way back up. */
    fun deliver(event: ProfileStore, inBounds: Boolean): Boolean {
        val pointerEvent = pointerEvent
        val coordinates = coordinates
        if (relevantChanges.isEmpty() || pointerEvent == null || coordinates == null || !subscriber.scheduled) {
            return false
        }
        subscriber.onPointerEvent(pointerEvent, PointerEventPass.Initial, coordinates.size)
        if (subscriber.scheduled) {
            for (i in 0 until children.size) {
                (children.items[i] as Subscription).deliver(event, inBounds)
            }
        }
        if (subscriber.scheduled) {
            subscriber.onPointerEvent(pointerEvent, PointerEventPass.Main, coordinates.size)
        }
        return true
    }

    /** The final pass, down the path. */
    fun complete(event: ProfileStore): Boolean {
        val pointerEvent = pointerEvent
        val coordinates = coordinates
        if (relevantChanges.isEmpty() || pointerEvent == null || coordinates == null || !subscriber.scheduled) {
            return false
        }
        subscriber.onPointerEvent(pointerEvent, PointerEventPass.Final, coordinates.size)
        for (i in 0 until children.size) {
            (children.items[i] as Subscription).complete(event)
        }
        return true
    }

    /** Cancels pointer input in this subtree, children first. */
    fun cancel() {
        for (i in 0 until children.size) {
            (children.items[i] as Subscription).cancel()
        }
        subscriber.onCancelPointerInput()
    }

    /** Drops the pointers that were lifted, then clears the cached event. */
    override fun finish(event: ProfileStore) {
        super.finish(event)
        pointerEvent?.changes?.forEach { change ->
            if (!change.pressed) ids.remove(change.id.value)
        }
        active = false
        pointerEvent = null
        relevantChanges.clear()
    }
}
