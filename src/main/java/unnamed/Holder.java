package unnamed;

/** Holds the registry that actions are resolved against (null until attached) and the latest value. */
public final class Holder {
    public Registry registry;
    /** The latest value received. */
    public Object current;

    public Holder(Registry registry) {
        this.registry = registry;
    }
}
