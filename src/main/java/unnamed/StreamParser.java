/*
 * Parses DER elements one at a time. readObject reads the identifier byte, any high tag number and
 * the length, then limits nested reads to the element's bytes through DefiniteInput. Non-universal
 * classes go to ContentDecoder; universal OCTET STRING and SEQUENCE are built here, a SEQUENCE by
 * recursing through readVector.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads DER elements from a stream (BouncyCastle ASN1StreamParser, for the element types this code
 * builds: OCTET STRING, SEQUENCE and context-tagged elements).
 */
public final class StreamParser {
    public final InputStream input;

    public StreamParser(InputStream input) {
        this.input = input;
    }

    /** Reads elements until the input ends. */
    public final Asn1Vector readVector() throws IOException {
        Asn1Vector vector = new Asn1Vector();
        Asn1Object element;
        // A null means the input ended cleanly between elements; a stream ending inside a tag or
        // length throws instead.
        while ((element = readObject()) != null) {
            vector.add(element);
        }
        return vector;
    }

    /** The next element, or null at the end of the input. */
    public final Asn1Object readObject() throws IOException {
        int tag = this.input.read();
        if (tag < 0) {
            return null;
        }
        // The low five bits hold the tag number, and 0x1F means it continues in the following
        // bytes, seven bits each, with the high bit set on all but the last: 0x1F 0x81 0x01 gives
        // (1<<7)|1 = 129.
        int tagNo = tag & 0x1F;
        if (tagNo == 0x1F) {
            tagNo = 0;
            int b;
            do {
                b = this.input.read();
                if (b < 0) {
                    throw new IOException("EOF found inside tag value.");
                }
                tagNo = (tagNo << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
        }
        int length = readLength();
        DefiniteInput contents = new DefiniteInput(this.input, length);
        // 0xC0 selects the class, where 0 is universal, and 0x20 marks constructed; 0xA0 is
        // context-specific, constructed, tag 0.
        int tagClass = tag & 0xC0;
        boolean constructed = (tag & 0x20) != 0;
        if (tagClass != 0) {
            return new ContentDecoder(tagClass, tagNo, constructed, new StreamParser(contents)).decodeBody();
        }
        switch (tagNo) {
            case 4:
                return new OctetData(contents.toByteArray());
            case 16:
                return SequenceFactory.createSequence(new StreamParser(contents).readVector());
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
    }

    private int readLength() throws IOException {
        int length = this.input.read();
        if (length < 0) {
            throw new IOException("EOF found when length expected");
        }
        // Above 127, the low bits count the big-endian length bytes that follow: 0x82 0x01 0x00
        // gives 256. Four bytes with the top bit set overflow int and are caught as negative.
        if (length == 0x80) {
            throw new IOException("indefinite-length encoding not supported");
        }
        if (length > 127) {
            int size = length & 0x7F;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                int next = this.input.read();
                if (next < 0) {
                    throw new IOException("EOF found reading length");
                }
                length = (length << 8) + next;
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        return length;
    }
}
