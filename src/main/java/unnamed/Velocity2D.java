package unnamed;

import java.util.Locale;

/** Packed two-dimensional velocities (Compose's Velocity): x in the high 32 bits, y in the low, as float bits. */
public final class Velocity2D {
    private Velocity2D() {
    }

    public static float getX(long velocity) {
        return Float.intBitsToFloat((int) (velocity >> 32));
    }

    public static float getY(long velocity) {
        return Float.intBitsToFloat((int) velocity);
    }

    public static String describe(long velocity) {
        return "(" + String.format(Locale.ROOT, "%.2f", getX(velocity)) + ", "
                + String.format(Locale.ROOT, "%.2f", getY(velocity)) + ") px/sec";
    }
}
