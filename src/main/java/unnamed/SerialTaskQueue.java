/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor. execute queues
 * a wrapper whose finally calls scheduleNext, so the next task is handed over only after the
 * current one ends. active is non-null from hand-over until the queue runs empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in order, on the given executor.
 */
public final class SerialTaskQueue implements Executor {
    private final Object lock = new Object();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this.lock) {
            this.tasks.add(() -> {
                try {
                    task.run();
                } finally {
                    // Runs even when the task throws, so one failure does not stall the tasks
                    // queued after it.
                    scheduleNext();
                }
            });
            // The chain is started here only when idle; otherwise the running wrapper's finally
            // picks this task up.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private void scheduleNext() {
        synchronized (this.lock) {
            Runnable next = this.tasks.poll();
            this.active = next;
            if (next != null) {
                this.executor.execute(next);
            }
        }
    }
}
