package unnamed;

import com.google.android.gms.tasks.Task;

/** A completed play-services task as the await bridge reads it: its error, whether it was cancelled, and its result. */
public final class PendingResult {
    public final Task task;
    public final boolean canceled;

    public PendingResult(Task task) {
        this.task = task;
        this.canceled = task.isCanceled();
    }

    public Exception getError() {
        return task.getException();
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Object getResult() {
        return task.getResult();
    }
}
