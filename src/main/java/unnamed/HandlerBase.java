package unnamed;

/** Something to run when an operation is cancelled. */
public abstract class HandlerBase {
    public abstract void onCancel();
}
