/*
 * Gives Java callers kotlinx.coroutines' scope creation and cancellation as plain static calls.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines' CoroutineScope(context) and scope.cancel() for Java callers. */
public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static CoroutineScope create(CoroutineContext context) {
        // A context without a Job gets a new one added, so the returned scope can be cancelled.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
