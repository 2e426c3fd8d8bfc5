package unnamed;

import kotlin.coroutines.Continuation;

/** The owner of a suspend function whose frame is ResumeContinuation. */
public interface ResumeOwner {
    Object resume(Object value, boolean flag, Continuation continuation);
}
