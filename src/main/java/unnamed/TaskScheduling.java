package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

/** Schedules a named block on okhttp's task queue. */
public final class TaskScheduling {
    private TaskScheduling() {
    }

    public static void schedule(TaskQueue queue, String name, ActionCallback block) {
        queue.execute(name, 0L, true, () -> {
            block.invoke();
            return kotlin.Unit.INSTANCE;
        });
    }
}
