package unnamed;

import java.util.ArrayList;

/** The cancellation state of one operation: whether it was cancelled, its handle and subscriptions. */
public final class CancelState {
    public boolean cancelled;
    public HandleHolder handle;
    public final ArrayList subscriptions = new ArrayList();
}
