/*
 * Looks up once, at class load, the Unsafe field offset of ScopeJob's parentHandle, for direct
 * reads and writes.
 */
package unnamed;

/** Field offsets of {@link ScopeJob}. */
public final class ScopeKeys {
    public static final long parentField = offsetOf("parentHandle");

    private ScopeKeys() {
    }

    private static long offsetOf(String name) {
        try {
            return UnsafeAccess.UNSAFE.objectFieldOffset(ScopeJob.class.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            // A missing field fails class initialisation, so every later use of ScopeKeys throws
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
