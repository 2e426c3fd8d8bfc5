package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * The running recomposers: a linked set swapped atomically ([updateState]).
 */
class ControllerList {
    private val state = AtomicReference(LinkedSetSnapshot.EMPTY)

    fun getValue(): Any = state.get()

    fun updateState(expected: Any?, value: Any?): Boolean =
        state.compareAndSet(expected as LinkedSetSnapshot, value as LinkedSetSnapshot)
}
