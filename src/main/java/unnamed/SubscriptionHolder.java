package unnamed;

/** A subscription: the handler state events go to. */
public final class SubscriptionHolder {
    public final Invokable handler;

    public SubscriptionHolder(Invokable handler) {
        this.handler = handler;
    }
}
