package unnamed;

/** Compose's TextUnit read from its packed long: the unit type (high bits) and the value (low float bits). */
public final class ll4 {
    private ll4() {
    }

    public static long b(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
