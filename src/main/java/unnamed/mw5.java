package unnamed;

import java.lang.reflect.Field;
import org.bouncycastle.math.ec.custom.sec.SecT163Field;

/**
 * BouncyCastle's SecT163Field under its short name: a addExt, c implMultiply, e multiply, f reduce, g squareN (count first).
 */
public final class mw5 extends SecT163Field {
    /** ROOT_Z, the square root of z in this field, read from the library. */
    public static final long[] a;

    static {
        try {
            Field field = SecT163Field.class.getDeclaredField("ROOT_Z");
            field.setAccessible(true);
            a = ((long[]) field.get(null)).clone();
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private mw5() {
    }

    public static void a(long[] xx, long[] yy, long[] zz) {
        addExt(xx, yy, zz);
    }

    public static void c(long[] x, long[] y, long[] zz) {
        implMultiply(x, y, zz);
    }

    public static void e(long[] x, long[] y, long[] z) {
        multiply(x, y, z);
    }

    public static void f(long[] xx, long[] z) {
        reduce(xx, z);
    }

    public static void g(int n, long[] x, long[] z) {
        squareN(x, n, z);
    }
}
