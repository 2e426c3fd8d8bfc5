/*
 * A fluent builder in which each setter stores its argument, null included, and returns this.
 * build passes the builder itself to the Snapshot constructor.
 */
package unnamed;

/** Collects the settings of a Snapshot. */
public final class SnapshotBuilder {
    public SnapshotSource source;
    public Boolean cachingEnabled;

    public final SnapshotBuilder setSource(SnapshotSource source) {
        this.source = source;
        return this;
    }

    public final SnapshotBuilder setCachingEnabled(Boolean cachingEnabled) {
        this.cachingEnabled = cachingEnabled;
        return this;
    }

    public final Snapshot build() {
        return new Snapshot(this);
    }
}
