package unnamed;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

/** The battery-not-low tracker, which WorkManager types apart from the other trackers. */
public class NetworkSource extends FilterSource {
    public NetworkSource(BatteryNotLowTracker tracker) {
        super(tracker);
    }
}
