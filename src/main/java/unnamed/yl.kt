package unnamed

import android.content.Context
import com.google.android.datatransport.runtime.time.Clock

/**
 * datatransport's creation-context factory: the application context with the wall and the
 * monotonic clock that backends are created with.
 */
class yl(
    @JvmField val context: Context,
    @JvmField val wallClock: Clock,
    @JvmField val monotonicClock: Clock,
    @Suppress("UNUSED_PARAMETER") mask: Int,
)
