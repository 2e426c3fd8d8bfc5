package unnamed;

/** Reports a failed font request with its reason to the callback. */
public final class FailureTask implements Runnable {
    public final FontCallback callback;
    public final int reason;

    public FailureTask(FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
