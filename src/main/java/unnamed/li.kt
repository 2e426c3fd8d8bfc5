package unnamed

import kotlin.coroutines.Continuation

/**
 * material3's top app bar settling in compiled form: g settles the bar after a fling.
 */
interface li {
    companion object {
        @JvmStatic
        fun g(state: AppBarState, velocity: Float, spec: Any?, behavior: Any?, continuation: Continuation<Any?>): Any? =
            rv4.Zero
    }
}
