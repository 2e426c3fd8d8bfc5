package unnamed;

/**
 * A handler installed on a job (kotlinx.coroutines JobNode): told when the job is cancelled or
 * completes. isCancellable says whether it wants to hear of cancellation before completion.
 */
public abstract class ResumerBase {
    public abstract boolean isCancellable();

    public abstract void onCancelled(Throwable cause);
}
