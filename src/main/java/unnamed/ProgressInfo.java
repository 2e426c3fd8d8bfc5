package unnamed;

/** The state of this device's key setup (identity recovery), shown above the chat list. */
public final class ProgressInfo {
    public static final ProgressInfo IDLE = new ProgressInfo(false, false, null);

    /** A setup or recovery is running. */
    public final boolean running;
    /** The last setup failed; it can be retried. */
    public final boolean failed;
    public final String message;

    public ProgressInfo(boolean running, boolean failed, String message) {
        this.running = running;
        this.failed = failed;
        this.message = message;
    }
}
