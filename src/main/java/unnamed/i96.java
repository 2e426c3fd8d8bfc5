package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Kotlin's Closeable.use ending: closes, adding a close failure to the pending one. */
public final class i96 {
    private i96() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
