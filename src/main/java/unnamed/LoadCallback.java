package unnamed;

/** Told when the emoji data has loaded, or failed to. */
public abstract class LoadCallback {
    public void onInitialized() {
    }

    public void onFailed(Throwable throwable) {
    }
}
