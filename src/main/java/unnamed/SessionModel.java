package unnamed;

/** A view model: state that outlives a configuration change, cleared when its owner is gone. */
public abstract class SessionModel {
    private boolean cleared;

    /** Called once when the owner is destroyed for good. */
    protected void onCleared() {
    }

    public final void clear() {
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }

    public final boolean isCleared() {
        return cleared;
    }
}
