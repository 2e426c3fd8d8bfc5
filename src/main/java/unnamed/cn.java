/*
 * Fetches the JVM's single Unsafe instance once, by reflection during class initialization; any
 * reflective failure makes loading this class fail.
 */
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/** Holds the sun.misc.Unsafe instance used for field offsets. */
public final class cn {
    public static final Unsafe a;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            // The static field is private, so reading it needs access checks switched off.
            field.setAccessible(true);
            a = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private cn() {
    }
}
