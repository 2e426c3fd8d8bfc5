package unnamed;

/** One key of a keyset, as handed to a PrimitiveFactory. */
public interface KeyEntry {
}
