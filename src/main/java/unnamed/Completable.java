package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation that a job completion resumes. */
public interface Completable extends Continuation {
}
