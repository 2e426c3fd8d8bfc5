package unnamed;

/** The state of one subscription; update publishes a change of cancelled or active. */
public abstract class SubscriptionState {
    public boolean cancelled;
    public boolean active = true;

    public abstract void update();
}
