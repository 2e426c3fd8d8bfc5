/*
 * Checks a radix and returns it unchanged, so the check can wrap an argument inline.
 */
package unnamed;

/** Radix checks (Kotlin's checkRadix). */
public final class b96 {
    private b96() {
    }

    public static int a(int radix) {
        // MIN_RADIX is 2 and MAX_RADIX is 36: radix 16 passes, 37 throws.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
