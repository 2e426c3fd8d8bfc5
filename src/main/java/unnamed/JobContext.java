package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context that carries a Job. */
public interface JobContext extends CoroutineContext {
}
