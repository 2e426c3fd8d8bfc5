package unnamed;

/** Keeps one entry per key for the nodes it lays out; the map is created on first use. */
public final class LayoutOwner {
    public KeyedMap entries;
}
