package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The shared main-thread handler. */
public final class n05 extends Handler {
    public n05() {
        super(Looper.getMainLooper());
    }
}
