package unnamed;

import android.os.Handler;

/**
 * Keeps the camera focusing: after each auto-focus callback it schedules the next attempt.
 */
public abstract class CameraHost {
    public static final long FOCUS_DELAY_MS = 2000L;
    public final Handler handler;
    public boolean focusing;
    public boolean stopped;

    protected CameraHost(Handler handler) {
        this.handler = handler;
    }

    /** Starts the next focus attempt after FOCUS_DELAY_MS unless stopped. */
    public final synchronized void autoFocusAgainLater() {
        if (!this.stopped && !this.handler.hasMessages(1)) {
            this.handler.sendMessageDelayed(this.handler.obtainMessage(1), FOCUS_DELAY_MS);
        }
    }
}
