/*
 * Copies a builder's source and caching flag once, at construction; later reassignment of the
 * builder's fields does not reach it.
 */
package unnamed;

public final class Snapshot {

    public final SnapshotSource source;
    public final Boolean cachingEnabled;

    public Snapshot(SnapshotBuilder builder) {
        this.source = builder.source;
        this.cachingEnabled = builder.cachingEnabled;
    }
}
