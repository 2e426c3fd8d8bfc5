package unnamed;

import android.util.Log;

/** Reports an internal error before it is raised. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("Compose", message);
    }
}
