package unnamed;

import kotlin.jdk7.AutoCloseableKt;

/** Kotlin's AutoCloseable.use ending: closes, adding a close failure to the pending one. */
public final class a76 {
    private a76() {
    }

    public static void a(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
