package unnamed;

/** Kotlin's Throwable.addSuppressed: attaches a suppressed exception (never the exception itself). */
public final class ad6 {
    private ad6() {
    }

    public static void a(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
