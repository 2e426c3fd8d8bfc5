package unnamed;

/** Holds the shared tagged counter of its components. */
public final class ComponentContainer {
    public final CounterState registry;

    public ComponentContainer(CounterState registry) {
        this.registry = registry;
    }
}
