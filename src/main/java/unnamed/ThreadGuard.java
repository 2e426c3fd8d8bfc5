package unnamed;

import com.journeyapps.barcodescanner.Util;

/** zxing-android-embedded's main-thread check. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    /** Throws IllegalStateException unless called on the main thread. */
    public static void check() {
        Util.validateMainThread();
    }
}
