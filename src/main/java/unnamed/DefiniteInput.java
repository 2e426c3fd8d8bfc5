/*
 * Reads the content of a definite-length element from the wrapped stream. It counts remaining down
 * so reading stops at the element's declared end, and it throws EOFException when the underlying
 * stream ends first.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** The contents of a definite-length element (BouncyCastle DefiniteLengthInputStream). */
public final class DefiniteInput extends LimitedInput {
    public int remaining;

    public DefiniteInput(InputStream in, int length) {
        super(in);
        this.remaining = length;
    }

    @Override
    public final int read() throws IOException {
        // Once the count reaches zero, -1 is returned without touching the wrapped stream.
        if (this.remaining == 0) {
            return -1;
        }
        int b = this.in.read();
        if (b < 0) {
            throw new EOFException("DEF length " + this.remaining + " object truncated");
        }
        this.remaining--;
        return b;
    }

    /** Reads all remaining content bytes. */
    public final byte[] toByteArray() throws IOException {
        // The loop is needed because one read may return fewer bytes than asked. For example,
        // remaining 10 may be filled by a read of 6 and then a read of 4.
        byte[] bytes = new byte[this.remaining];
        int off = 0;
        while (off < bytes.length) {
            int n = this.in.read(bytes, off, bytes.length - off);
            if (n < 0) {
                throw new EOFException("DEF length " + this.remaining + " object truncated by " + (bytes.length - off));
            }
            off += n;
        }
        this.remaining = 0;
        return bytes;
    }
}
