package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * A task's failure, other than an IOException, rethrown unchecked.
 */
public final class ExecutionFailure extends RuntimeExecutionException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
