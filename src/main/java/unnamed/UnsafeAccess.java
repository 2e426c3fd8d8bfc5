/*
 * Reads the private static field theUnsafe reflectively, once, when the class initialises, and
 * keeps the result in UNSAFE.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Direct field access (sun.misc.Unsafe). */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = load();

    private UnsafeAccess() {
    }

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A reflective failure makes class initialisation itself fail.
            throw new ExceptionInInitializerError(e);
        }
    }
}
