package unnamed;

/** A model bound to the source it reads from. */
public final class Wrapper {
    public final Source source;
    public final Model model;

    public Wrapper(Source source, Model model) {
        this.source = source;
        this.model = model;
    }
}
