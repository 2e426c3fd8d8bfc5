package unnamed;

import android.view.Choreographer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block that fetches the Choreographer of the thread it runs on (the main thread's, on the main dispatcher). */
public final class ChoreographerLookup implements Function2<Object, Continuation<? super Object>, Object> {
    public final int kind;

    public ChoreographerLookup(int kind, Continuation<?> completion, int unused) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> completion) {
        return Choreographer.getInstance();
    }
}
