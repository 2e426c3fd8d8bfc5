package unnamed;

/** The pending insertions of a composition group: their keys, in order. */
public final class Pending {
    public final java.util.List<Object> keys;

    public Pending(java.util.List<Object> keys) {
        this.keys = keys;
    }
}
