package unnamed;

import kotlinx.coroutines.Job;

/** A fresh supervisor job, the root of a new scope's context. */
public final class EmptyContext {
    public final Job job;

    public EmptyContext(Job job) {
        this.job = job;
    }
}
