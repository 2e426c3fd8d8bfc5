package unnamed;

/** A rectangle given by its offset and size (both packed float pairs). */
public final class Value {
    public final long offset;
    public final long size;

    public Value(long offset, long size) {
        this.offset = offset;
        this.size = size;
    }
}
