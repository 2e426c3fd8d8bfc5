package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines' runBlocking for Java callers. */
public final class BlockingRunner {
    private BlockingRunner() {
    }

    public static Object runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super Object>, ?> block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
