package unnamed;

/**
 * Kind 5: the auto-focus result reached the host's thread; focusing ends and the next attempt is
 * scheduled.
 */
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public FocusRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        CameraHost host = ((AutoFocusListener) this.owner).host;
        host.focusing = false;
        host.autoFocusAgainLater();
    }
}
