/*
 * Completes a TaskSource from task snapshots in states 3, 4 or 5 and declines exceptions by always
 * returning false for them.
 */
package unnamed;

public final class TaskResultHandler implements ErrorHandler {
    public final TaskSource taskCompletion;

    public TaskResultHandler(TaskSource taskCompletion) {
        this.taskCompletion = taskCompletion;
    }

    @Override // unnamed.ErrorHandler
    public final boolean handleException(Exception exception) {
        return false;
    }

    @Override // unnamed.ErrorHandler
    public final boolean handleResult(TaskSnapshot result) {
        // Any other state returns false and leaves taskCompletion untouched; a matching state
        // passes the snapshot's value through unchanged.
        if (result.state == 3 || result.state == 4 || result.state == 5) {
            this.taskCompletion.setResult(result.value);
            return true;
        }
        return false;
    }
}
