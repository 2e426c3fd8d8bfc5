package unnamed;

/** The composition's current snapshot data and whether recording is enabled. */
public final class StateScope {
    public SnapshotData current;
    public boolean enabled = true;
}
