/*
 * A growable array of atomic slots. Reads past the end return null, and writes past the end copy
 * the contents into a larger array that is then published through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SlotArray {
    private volatile AtomicReferenceArray<Object> array;

    public SlotArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        // A local snapshot makes the length check and the read use the same array even if put
        // swaps it concurrently.
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void put(int i, SlotEntry entry) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, entry);
            return;
        }
        // The new length is the larger of twice the old length and i + 1. With length 4, a put at
        // 5 grows to 8, while a put at 10 grows to 11.
        AtomicReferenceArray<Object> grownArray = new AtomicReferenceArray<>(i + 1 < length * 2 ? length * 2 : i + 1);
        for (int i2 = 0; i2 < length; i2++) {
            grownArray.set(i2, atomicReferenceArray.get(i2));
        }
        grownArray.set(i, entry);
        this.array = grownArray;
    }
}
