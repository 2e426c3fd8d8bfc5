package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * One bring-into-view request: its current bounds [a] and the waiting caller [b], resumed once the
 * bounds are in view.
 */
class cf0(
    @JvmField val a: sw,
    @JvmField val b: CancellableContinuation<Unit>,
)
