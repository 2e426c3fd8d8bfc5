package unnamed;

/** Holds the registry that actions are resolved against (null until attached). */
public final class Holder {
    public Registry registry;

    public Holder(Registry registry) {
        this.registry = registry;
    }
}
