/*
 * Extends f90 with a volatile int whose field offset is looked up once at class load via cn.a, so
 * instances can update it atomically.
 */
package unnamed;

public final class ResumableFailure extends f90 {
    private volatile int _resumed$volatile;
    // memory offset of _resumed$volatile, for atomic updates
    public static final long resumedOffset;

    static {
        try {
            // Any lookup failure is rethrown unchecked, so class initialization fails.
            resumedOffset = cn.a.objectFieldOffset(ResumableFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ResumableFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
