package unnamed;

/** A chain element built in composition by its factory (a composed modifier). */
public final class ValueSourceHolder implements Combinable {
    public final ModifierFactory factory;

    public ValueSourceHolder(ModifierFactory factory) {
        this.factory = factory;
    }
}
