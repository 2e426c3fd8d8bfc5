package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result helpers in their compiled form. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the failure if result is a failed Result value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
