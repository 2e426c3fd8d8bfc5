package unnamed;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** A closeable coroutine scope: a supervisor job on a dispatcher; close cancels it. */
public final class ViewModelScope implements CoroutineScope, Closeable {
    public final kotlin.coroutines.CoroutineContext coroutineContext;

    public ViewModelScope(kotlin.coroutines.CoroutineContext context) {
        this.coroutineContext = context;
    }

    /** A scope for work that outlives screens: SupervisorJob + Dispatchers.Default. */
    public static ViewModelScope application() {
        return new ViewModelScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public void close() {
        CoroutineScopeKt.cancel(this, null);
    }
}
