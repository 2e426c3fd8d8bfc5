package unnamed;

/** Where a Snapshot reads its data from. */
public interface SnapshotSource {
}
