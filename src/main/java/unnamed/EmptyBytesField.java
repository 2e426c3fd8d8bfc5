/*
 * Shared encoded value whose content is always empty: it is written as element type 5 with zero
 * bytes. Its size is computed for a content length of 0, matching what write emits.
 */
package unnamed;

public final class EmptyBytesField extends EncodedValue {
    public static final EmptyBytesField INSTANCE = new EmptyBytesField();

    public static final byte[] EMPTY_BYTES = {};

    @Override // unnamed.EncodedValue
    public final void write(Asn1Writer writer, boolean tagged) {
        writer.writeElement(5, tagged, EMPTY_BYTES);
    }

    @Override // unnamed.EncodedValue
    public final boolean isNullable() {
        return false;
    }

    @Override // unnamed.EncodedValue
    public final int encodedSize(boolean tagged) {
        // Uses 0 because EMPTY_BYTES is the only content write ever emits.
        return Asn1Writer.elementLength(0, tagged);
    }
}
