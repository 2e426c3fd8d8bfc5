/*
 * Static wrappers over Play services Tasks. completed returns an already-succeeded task, and call
 * runs the callable on the given executor.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Creates tasks (hands on to play-services Tasks). */
public final class TaskFactory {
    private TaskFactory() {
    }

    public static <T> Task<T> completed(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }
}
