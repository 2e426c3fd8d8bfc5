package unnamed;

import androidx.work.Logger;

/** The log tag of WorkManager's constraint tracking (WorkConstraintsTracker). */
public final class ConnectivityHelper {
    public static final String tag = Logger.tagWithPrefix("WorkConstraintsTracker");

    private ConnectivityHelper() {
    }
}
