/*
 * Runs a coroutine block to completion on the calling thread through kotlinx.coroutines'
 * runBlocking and returns its result, letting an InterruptedException escape unchecked.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' runBlocking for Java callers. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    public static Object runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Object>, ?> block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // Kotlin callers see no checked exceptions: rethrow it as it is.
            throw BlockingRunner.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The cast to E is erased at run time, so with E chosen as RuntimeException the checked
     * exception is thrown as it is, with no throws clause needed.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
