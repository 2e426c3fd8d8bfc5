package unnamed;

import androidx.work.impl.constraints.trackers.Trackers;

/**
 * WorkManager's tracker set as the constraint-controller list reads it: battery charging,
 * battery not low, storage not low and network state.
 */
public final class FilterConfig {
    public final Object context;
    public final Object wifiSource;
    public final Object cellSource;
    public final Object vpnSource;
    public final Object defaultSource;

    public FilterConfig(Trackers trackers) {
        this.context = trackers.getContext();
        this.wifiSource = new FilterSource(trackers.getBatteryChargingTracker());
        this.cellSource = new NetworkSource(trackers.getBatteryNotLowTracker());
        this.vpnSource = new FilterSource(trackers.getStorageNotLowTracker());
        this.defaultSource = new FilterSource(trackers.getNetworkStateTracker());
    }
}
