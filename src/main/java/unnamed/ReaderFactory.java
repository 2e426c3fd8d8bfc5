package unnamed;

/** Creates named readers. */
public interface ReaderFactory {
    EntryReader createReader(String name);
}
