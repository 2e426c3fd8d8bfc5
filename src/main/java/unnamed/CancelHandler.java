/*
 * Cancels a shared CancelState at most once. The first onCancel sets the flag, cancels the held
 * handle if there is one, then cancels every listed subscription. Any later call returns at once.
 */
package unnamed;

public final class CancelHandler extends HandlerBase {

    public final CancelState state;

    public CancelHandler(CancelState state) {
        this.state = state;
    }

    @Override
    public final void onCancel() {
        CancelState state = this.state;
        if (state.cancelled) return;
        state.cancelled = true;

        HandleHolder holder = state.handle;
        if (holder != null) {
            ((Handle) holder.target).cancel();
        }

        for (Object subscription : state.subscriptions) {
            ((Subscription) subscription).cancel();
        }
    }
}
