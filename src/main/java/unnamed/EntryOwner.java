package unnamed;

/**
 * The map that owns OwnedEntry objects; entries check with it before a write.
 */
public interface EntryOwner {
    /** Throws UnsupportedOperationException once the owner is immutable. */
    void ensureMutable();
}
