/*
 * Gives a byte array value semantics, so equality, hashing and text all follow the bytes'
 * contents, not the array's identity.
 */
package unnamed;

import java.util.Arrays;

/** An unsigned byte array (kotlin UByteArray) around its storage bytes. */
public final class er4 {
    public final byte[] storage;

    public er4(byte[] storage) {
        // The array is kept as passed, not copied, so later writes through either reference show
        // here.
        this.storage = storage;
    }

    public final int size() {
        return this.storage.length;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof er4 && Arrays.equals(this.storage, ((er4) obj).storage);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final String toString() {
        // Bytes print signed: storage {1, -1} gives UByteArray(storage=[1, -1]).
        StringBuilder sb = new StringBuilder("UByteArray(storage=");
        sb.append(Arrays.toString(this.storage));
        sb.append(')');
        return sb.toString();
    }
}
