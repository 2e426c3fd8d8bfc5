package unnamed;

import java.lang.reflect.Field;
import org.bouncycastle.math.ec.custom.sec.SecT283Field;

/**
 * BouncyCastle's SecT283Field under its short name: a addExt, d implMultiply, f implSquare, g multiply, h reduce, i square, j squareN (count first).
 */
public final class pw5 extends SecT283Field {
    /** ROOT_Z, the square root of z in this field, read from the library. */
    public static final long[] a;

    static {
        try {
            Field field = SecT283Field.class.getDeclaredField("ROOT_Z");
            field.setAccessible(true);
            a = ((long[]) field.get(null)).clone();
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private pw5() {
    }

    public static void a(long[] xx, long[] yy, long[] zz) {
        addExt(xx, yy, zz);
    }

    public static void d(long[] x, long[] y, long[] zz) {
        implMultiply(x, y, zz);
    }

    public static void f(long[] x, long[] zz) {
        implSquare(x, zz);
    }

    public static void g(long[] x, long[] y, long[] z) {
        multiply(x, y, z);
    }

    public static void h(long[] xx, long[] z) {
        reduce(xx, z);
    }

    public static void i(long[] x, long[] z) {
        square(x, z);
    }

    public static void j(int n, long[] x, long[] z) {
        squareN(x, n, z);
    }
}
