package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** The key of the Job element of a coroutine context. */
public final class JobKeys {
    public static final CoroutineContext.Key JOB = Job.Key;

    private JobKeys() {
    }
}
