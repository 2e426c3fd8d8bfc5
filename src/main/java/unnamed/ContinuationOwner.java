package unnamed;

import kotlin.coroutines.Continuation;

/** The owner of a suspend function whose frame is ContinuationState. */
public interface ContinuationOwner {
    Object execute(boolean flag, Continuation continuation);
}
