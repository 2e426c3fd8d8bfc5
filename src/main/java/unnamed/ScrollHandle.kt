package unnamed

import androidx.compose.foundation.MutatorMutex

/**
 * A scrollable's handle: scrolls on [target] take [mutex], one at a time.
 */
interface ScrollHandle {
    val mutex: MutatorMutex

    val target: Any?
}
