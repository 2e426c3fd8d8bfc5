/*
 * Holds the component floats in an array the vector owns. The varargs constructor clones its
 * input, so the caller's array stays separate, and the size constructor starts at all zeros.
 * Equality and hash follow the array contents.
 */
package unnamed;

import java.util.Arrays;

/** An animation vector of n floats (Compose's AnimationVector1D..4D). */
public final class ValueVector {
    private final float[] values;

    public ValueVector(int size) {
        this.values = new float[size];
    }

    public ValueVector(float... values) {
        this.values = values.clone();
    }

    public int size() {
        return values.length;
    }

    public float valueAt(int index) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    /** A zeroed vector of the same size. */
    public ValueVector newInstance() {
        return new ValueVector(values.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueVector && Arrays.equals(((ValueVector) other).values, values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        // The text lists the components in order, for example "AnimationVector: [1.0, 2.0]".
        return "AnimationVector: " + Arrays.toString(values);
    }
}
