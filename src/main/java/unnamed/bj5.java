package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Kotlin's ResultKt on the raw result a continuation is resumed with (the value, or a failure
 * holding the exception): a makes a failure, b rethrows a failure, c gives its exception.
 */
public final class bj5 {
    private bj5() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Throwable c(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
