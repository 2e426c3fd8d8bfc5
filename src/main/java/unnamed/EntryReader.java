package unnamed;

/** Reads values by key from a snapshot of entries. */
public interface EntryReader {
    Object read(String key);
}
