package unnamed;

/** Listens for a pending task's completion (play services' OnCompleteListener in the coroutine await bridge). */
public interface CompletionListener {
    void onResult(PendingResult task);

    /** Whether the listener's own side was cancelled. */
    boolean isCancelled();
}
