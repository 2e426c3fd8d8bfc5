/*
 * Stands for a parsed element by passing encoding and the sized check to the inner element, and
 * remembers the inner element's tagged length the first time it is asked for.
 */
package unnamed;

/** A parsed element around a primitive; cachedLength is -1 until measured. */
public final class WrappedElement extends Asn1Object {
    public final Asn1Object inner;
    public int cachedLength = -1;

    public WrappedElement(Asn1Object inner) {
        this.inner = inner;
    }

    @Override
    public final void encode(Asn1Writer writer, boolean withTag) {
        this.inner.encode(writer, withTag);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        if (!withTag) {
            return this.inner.encodedLength(false);
        }
        // -1 means not yet measured; a tagged length of 5 is computed once and 5 returned on every
        // later call, while untagged lengths are asked of the inner element each time.
        if (this.cachedLength < 0) {
            this.cachedLength = this.inner.encodedLength(true);
        }
        return this.cachedLength;
    }

    @Override
    public final boolean isSized() {
        return this.inner.isSized();
    }
}
