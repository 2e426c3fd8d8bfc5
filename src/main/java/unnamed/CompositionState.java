package unnamed;

/**
 * The composer state a nested composition swaps: the state scope, the pending group, the
 * pending offsets and the recorded changes. composeContent runs the given content with this
 * state in place.
 */
public final class CompositionState {
    public final StateScope scope = new StateScope();
    public Pending pending;
    public int[] offsets;
    public ChangeQueue changes;
    /** The slot table of this composition. */
    public final SlotStore slots = new SlotStore();
    /** The composition context this one is nested in (null at the root). */
    public Object parentContext;
    private Object currentData;

    /** The data of the group being composed now. */
    public Object currentData() {
        return currentData;
    }

    public void setCurrentData(Object data) {
        this.currentData = data;
    }

    /** Runs the content (a Runner), recording into a fresh change queue when none is set. */
    public void composeContent(Object invalidations, Object content) {
        if (changes == null) {
            changes = new ChangeQueue();
        }
        if (content instanceof Runner) {
            ((Runner) content).execute();
        }
    }
}
