package unnamed;

import android.util.Log;

/** Warnings of the copied Compose internals, sent to logcat. */
public final class Logger {
    private static final String TAG = "Compose";

    private Logger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
