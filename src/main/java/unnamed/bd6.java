/*
 * Runs tasks one after another over any executor. execute queues a task and submits a single drain
 * to the delegate only when none is in flight. drain then empties the queue. The queue and running
 * flag are shared state, guarded by the queue's monitor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Wraps an executor so that its tasks run one at a time, in order (Firebase's SequentialExecutor). */
public final class bd6 implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * Stays true from submitting a drain until that drain finds the queue empty.
     */
    private boolean running;

    private bd6(Executor delegate) {
        this.delegate = delegate;
    }

    public static Object a(Executor delegate) {
        return new bd6(delegate);
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                // A fresh drain is scheduled before rethrowing, because running is still true and
                // the remaining tasks would otherwise never run.
                delegate.execute(this::drain);
                throw e;
            }
        }
    }
}
