package unnamed;

import okhttp3.internal.platform.Platform;

/** okhttp's platform logger. */
public final class Log {
    public static final Log INSTANCE = new Log();

    private Log() {
    }

    /** Logs at the given platform level (4 is INFO, 5 WARN). */
    public void warn(String message, int level, Throwable thrown) {
        Platform.Companion.get().log(message, level, thrown);
    }
}
