package unnamed

import android.os.SystemClock
import com.google.android.datatransport.runtime.time.Clock

/**
 * datatransport's clocks: kind 3 the wall time, any other the uptime.
 */
class hf4(private val kind: Int) : Clock {
    override fun getTime(): Long = if (kind == 3) System.currentTimeMillis() else SystemClock.elapsedRealtime()
}
