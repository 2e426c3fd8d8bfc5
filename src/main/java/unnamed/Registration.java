package unnamed;

/** A registration in a listener registry. */
public final class Registration {
    public final ListenerRegistry registry;

    public Registration(ListenerRegistry registry) {
        this.registry = registry;
    }
}
