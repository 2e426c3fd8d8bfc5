package unnamed;

/** A distinguished name as its relative names (BouncyCastle's X500Name and its RDNs). */
public final class MatchSet {
    public final Element[] items;

    public MatchSet(Element[] items) {
        this.items = items;
    }

    /** A copy of the relative names, so callers may write into it. */
    public Element[] getElements() {
        return items.clone();
    }
}
