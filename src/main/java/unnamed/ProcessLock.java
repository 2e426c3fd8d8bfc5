package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock that serializes opening one database: a thread lock shared by every ProcessLock of
 * the same name, plus a file lock for other processes when asked for.
 */
public final class ProcessLock {
    private static final Map<String, ReentrantLock> THREAD_LOCKS = new HashMap<>();

    public final ReentrantLock threadLock;
    public final FileLocker fileLock;

    public ProcessLock(String name, boolean processLock) {
        synchronized (THREAD_LOCKS) {
            ReentrantLock lock = THREAD_LOCKS.get(name);
            if (lock == null) {
                lock = new ReentrantLock();
                THREAD_LOCKS.put(name, lock);
            }
            this.threadLock = lock;
        }
        this.fileLock = processLock ? new FileLocker(name) : null;
    }
}
