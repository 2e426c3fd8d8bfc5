package unnamed;

/** Kind 1: a click handler that hands the click to its action. */
public final class Dispatch implements ActionCallback {
    public final int kind;
    public final Invokable action;

    public Dispatch(int kind, Invokable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        return action.invoke(kotlin.Unit.INSTANCE);
    }
}
