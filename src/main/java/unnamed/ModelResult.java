package unnamed;

/** The state built for one model: its owner, the model, the scope and the bound source. */
public final class ModelResult {
    public final Owner owner;
    public final Model model;
    public final ModelsScope scope;
    public final Wrapper wrapper;

    public ModelResult(Owner owner, Model model, ModelsScope scope, Wrapper wrapper) {
        this.owner = owner;
        this.model = model;
        this.scope = scope;
        this.wrapper = wrapper;
    }
}
