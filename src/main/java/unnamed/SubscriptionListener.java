package unnamed;

/** One registered listener: its running job and the holder of its state. */
public final class SubscriptionListener {
    public b10 job;
    public final ValueHolder2 holder;

    public SubscriptionListener(ValueHolder2 holder) {
        this.holder = holder;
    }
}
