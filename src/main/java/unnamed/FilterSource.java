package unnamed;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

/** One of WorkManager's constraint trackers, the source a constraint controller listens to. */
public class FilterSource {
    public final ConstraintTracker tracker;

    public FilterSource(ConstraintTracker tracker) {
        this.tracker = tracker;
    }
}
