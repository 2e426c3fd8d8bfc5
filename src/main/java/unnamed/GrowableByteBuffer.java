/*
 * Accumulates bytes in data, of which only the first size are in use; build copies just those
 * bytes into a new er4.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer extends df3 {
    public byte[] data;
    public int size;

    @Override
    public final Object build() {
        byte[] bytes = Arrays.copyOf(this.data, this.size);
        return new er4(bytes);
    }

    @Override
    public final void ensureCapacity(int minLength) {
        // Grows to at least double the current length: length 8 with minLength 9 becomes 16, while
        // minLength 40 goes straight to 40.
        if (this.data.length < minLength) {
            int doubled = this.data.length * 2;
            if (minLength < doubled) {
                minLength = doubled;
            }
            this.data = Arrays.copyOf(this.data, minLength);
        }
    }

    @Override
    public final int length() {
        return this.size;
    }
}
