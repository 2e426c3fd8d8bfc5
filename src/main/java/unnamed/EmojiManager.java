/*
 * Process-wide singleton that reports EmojiCompat's load state and queues LoadCallback objects
 * until loading ends. registerInitCallback adds to the queue under the write lock and registers a
 * single EmojiCompat callback per pending batch; when that fires, drain empties the queue and
 * clears the flag so a later registration bridges again.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app-wide emoji state: the load state of the emoji data (EmojiCompat's, when it is
 * configured) and the callbacks waiting for it, guarded by lock.
 */
public final class EmojiManager {
    public static final int LOAD_STATE_LOADING = EmojiCompat.LOAD_STATE_LOADING;
    public static final int LOAD_STATE_SUCCEEDED = EmojiCompat.LOAD_STATE_SUCCEEDED;
    public static final int LOAD_STATE_FAILED = EmojiCompat.LOAD_STATE_FAILED;
    /**
     * DEFAULT is what loadState reports when EmojiCompat is not configured at all.
     */
    public static final int LOAD_STATE_DEFAULT = EmojiCompat.LOAD_STATE_DEFAULT;

    private static volatile EmojiManager instance;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Collection<LoadCallback> callbacks = new ArrayList<>();
    /**
     * True while an EmojiCompat init callback is registered and has not yet fired; read and
     * written only under the write lock.
     */
    private boolean bridged;

    private EmojiManager() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static EmojiManager get() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }

    public int loadState() {
        return EmojiCompat.isConfigured() ? EmojiCompat.get().getLoadState() : LOAD_STATE_DEFAULT;
    }

    /** Adds a callback; it runs when the data finishes loading (at once if it already has). */
    public void registerInitCallback(LoadCallback callback) {
        int state = loadState();
        // An already loaded state runs the callback at once on the caller's thread without
        // queueing it; any other state, FAILED included, queues it.
        if (state == LOAD_STATE_SUCCEEDED) {
            callback.onInitialized();
            return;
        }
        lock.writeLock().lock();
        try {
            callbacks.add(callback);
            // Without EmojiCompat configured the callback stays queued and no bridge is made.
            if (!bridged && EmojiCompat.isConfigured()) {
                bridged = true;
                EmojiCompat.get().registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        for (LoadCallback each : drain()) {
                            each.onInitialized();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        for (LoadCallback each : drain()) {
                            each.onFailed(throwable);
                        }
                    }
                });
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    private ArrayList<LoadCallback> drain() {
        lock.writeLock().lock();
        try {
            // The copy lets the callbacks run after the lock is released, and a callback that
            // registers again starts a new batch.
            ArrayList<LoadCallback> pending = new ArrayList<>(callbacks);
            callbacks.clear();
            bridged = false;
            return pending;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
