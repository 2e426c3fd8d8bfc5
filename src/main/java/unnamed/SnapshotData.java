package unnamed;

/** The state values a nested composition reads (by key). */
public final class SnapshotData {
    public final java.util.Map<Object, Object> values;

    public SnapshotData(java.util.Map<Object, Object> values) {
        this.values = values;
    }
}
