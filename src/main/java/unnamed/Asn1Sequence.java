/*
 * Holds an array of ASN.1 elements and writes them as a SEQUENCE. encode puts each element's DER
 * form, with its tag, into a buffer, and Asn1Writer.writeEncoded writes that buffer under tag
 * 0x30. encodedLength adds up the same element lengths and passes the sum to Asn1Writer.lengthOf.
 * Because this class overrides encode and encodedLength, the other names for these operations in
 * Asn1Object reach them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/** An ASN.1 SEQUENCE (BouncyCastle ASN1Sequence), encoded in definite-length form. */
public class Asn1Sequence extends Asn1Object {
    public final Asn1Encodable[] elements;

    public Asn1Sequence(Asn1Encodable... elements) {
        // The array is copied, so later changes to the caller's array leave this sequence
        // unchanged.
        this.elements = elements.clone();
    }

    public static Asn1Sequence toSequence(Object obj) {
        // null comes back as null, and any encodable whose primitive form is a sequence is
        // accepted; every other object throws.
        if (obj == null || obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        if (obj instanceof Asn1Encodable) {
            Asn1Object primitive = ((Asn1Encodable) obj).toPrimitive();
            if (primitive instanceof Asn1Sequence) {
                return (Asn1Sequence) primitive;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public final int size() {
        return this.elements.length;
    }

    public final Asn1Encodable getElement(int index) {
        return this.elements[index];
    }

    public final Enumeration elements() {
        return new Enumeration() {
            // Each enumeration has its own cursor, starting at 0.
            private int pos;

            @Override
            public boolean hasMoreElements() {
                return pos < elements.length;
            }

            @Override
            public Object nextElement() {
                if (pos < elements.length) {
                    return elements[pos++];
                }
                throw new NoSuchElementException();
            }
        };
    }

    private byte[] contents() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1Writer writer = new Asn1Writer(out);
        for (Asn1Encodable element : this.elements) {
            element.toPrimitive().getDerForm().encode(writer, true);
        }
        return out.toByteArray();
    }

    @Override
    public final void encode(Asn1Writer writer, boolean withTag) {
        writer.writeEncoded(0x30, withTag, contents());
    }

    @Override
    public final int encodedLength(boolean withTag) {
        int length = 0;
        for (Asn1Encodable element : this.elements) {
            // These lengths must match the bytes contents writes: each element in its DER form,
            // with its tag.
            length += element.toPrimitive().getDerForm().encodedLength(true);
        }
        return Asn1Writer.lengthOf(length, withTag);
    }

    @Override
    public final boolean isSized() {
        return true;
    }
}
