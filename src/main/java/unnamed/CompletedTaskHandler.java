package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * A Play services task continuation; then hands the finished task on to handle.
 */
public interface CompletedTaskHandler extends Continuation<Object, Object> {
    Object handle(Task task);

    @Override
    default Object then(Task<Object> task) {
        return handle(task);
    }
}
