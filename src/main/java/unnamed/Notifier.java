package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Conflates change notifications: pending holds the sets not yet delivered, and a delivery task is
 * posted on the executor when none is scheduled.
 */
public final class Notifier {
    public final AtomicReference<Object> pending = new AtomicReference<>();
    public final Handler executor;
    private boolean scheduled;
    private final Invokable deliver;

    public Notifier(Handler executor, Invokable deliver) {
        this.executor = executor;
        this.deliver = deliver;
    }

    /** True when a delivery must be posted (none is scheduled yet). */
    public synchronized boolean shouldSchedule() {
        if (scheduled) {
            return false;
        }
        scheduled = true;
        return true;
    }

    /** Delivers everything pending. */
    public void deliverPending() {
        synchronized (this) {
            scheduled = false;
        }
        Object notifications = pending.getAndSet(null);
        if (notifications != null) {
            deliver.invoke(notifications);
        }
    }
}
