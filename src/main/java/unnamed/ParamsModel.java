package unnamed;

/** A view model that keeps its owner and creation extras. */
public class ParamsModel extends SessionModel {
    public final ModelOwner owner;
    public final ModelExtras extras;

    public ParamsModel(ModelOwner owner, ModelExtras extras) {
        this.owner = owner;
        this.extras = extras;
    }
}
