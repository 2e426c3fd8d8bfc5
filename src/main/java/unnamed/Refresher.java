package unnamed;

/** A pull-to-refresh state: whether refreshing, and the callback that starts it. */
public final class Refresher {
    public boolean refreshing;
    public final ActionCallback onRefresh;

    public Refresher(ActionCallback onRefresh) {
        this.onRefresh = onRefresh;
    }
}
