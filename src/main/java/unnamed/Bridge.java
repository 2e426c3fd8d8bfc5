package unnamed;

/** Connects a dialog request to its host: the current (style, presenter) pair and the host view's slot. */
public final class Bridge {
    public ValuePair current;
    public final Object slotHost;
    public Runnable onDismiss;

    public Bridge(Object slotHost) {
        this.slotHost = slotHost;
    }

    public ValuePair currentPair() {
        return current;
    }
}
