package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines builders: d is withContext, called with its continuation. */
public final class w76 {
    private w76() {
    }

    /** The block is a compiled suspend lambda (a Function2 of the scope and a continuation). */
    @SuppressWarnings("unchecked")
    public static Object d(CoroutineContext context, Object block, Continuation<?> continuation) {
        return BuildersKt.withContext(context, (Function2<? super CoroutineScope, ? super Continuation<? super Object>, ? extends Object>) block, (Continuation<Object>) continuation);
    }
}
