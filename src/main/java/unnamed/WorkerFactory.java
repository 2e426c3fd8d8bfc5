package unnamed;

import java.util.concurrent.ThreadFactory;

/** Names and creates the worker threads of a pool; daemon threads when asked. */
public final class WorkerFactory implements ThreadFactory {
    private final String name;
    private final boolean daemon;

    public WorkerFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
