/*
 * Base for content providers that records wall-clock time, elapsed realtime and uptime in one
 * TimeSnapshot when the class is initialized, next to an initialized flag that starts false.
 */
package unnamed;

import android.content.ContentProvider;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimedContentProvider extends ContentProvider {
    public static final TimeSnapshot startTimes;
    public static final AtomicBoolean initialized;

    static {
        TimeSnapshot clocks = new TimeSnapshot(
                System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
        AtomicBoolean firstInit = new AtomicBoolean(false);
        initialized = firstInit;
        startTimes = clocks;
    }
}
