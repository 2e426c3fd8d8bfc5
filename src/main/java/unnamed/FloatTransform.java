/*
 * Sends one float through t72.s, paired with half of the opposite word of the source's M() read as
 * an int, and returns the matching float from the packed result. Type 0 uses the low word for the
 * value and for the result; any other type uses the high word.
 */
package unnamed;

public final class FloatTransform {

    public final int type;

    public final ch1 transform;

    public FloatTransform(int i, ch1 transform) {
        this.type = i;
        this.transform = transform;
    }

    public final float applyFloat(float value, t72 src, t72 dstPixel) {
        // Positions are packed as two floats: high 32 bits hold x, low 32 bits hold y
        switch (type) {
            // Example: if M() has 100 in its high word, halfSource is 50.0f, which goes in the
            // high word next to value.
            case 0: {
                long sourcePacked = src.M();
                long sourcePacked2 = sourcePacked >> 32;
                float halfSource = (int) (sourcePacked2) / 2.0f;
                // The 0xFFFFFFFF mask keeps the sign extension of a negative float's bits from
                // overwriting the high word.
                long nextPacked = dstPixel.s(
                    src,
                    (long) Float.floatToRawIntBits(value) & 4294967295L | ((long) (Float.floatToRawIntBits(halfSource)) << 32)
                );
                long resultPacked = nextPacked & 4294967295L;
                return (float) Float.intBitsToFloat((int) resultPacked);
            }
            // Mirror of case 0: the low word of M() is halved into the low slot, value goes high,
            // and the result's high word is returned.
            default: {
                long sourcePacked = src.M();
                float halfSource = (float) (int) (sourcePacked & 4294967295L) / 2.0f;
                long nextPacked = dstPixel.s(
                    src,
                    (long) Float.floatToRawIntBits(halfSource) & 4294967295L | ((long) (Float.floatToRawIntBits(value)) << 32)
                );
                long resultPacked2 = nextPacked >> 32;
                return (float) Float.intBitsToFloat((int) resultPacked2);
            }
        }
    }
}
