package unnamed;

/** Compose's TextUnit packing: the unit type (0x1_0000_0000 is sp, 0x2_0000_0000 em) in the high bits, the value's float bits in the low 32. */
public final class g36 {
    private g36() {
    }

    public static long d(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
