package unnamed;

/** Holds the composition whose slots are searched for content. */
public final class ScopeHolder {
    public final CompositionState composer;

    public ScopeHolder(CompositionState composer) {
        this.composer = composer;
    }
}
