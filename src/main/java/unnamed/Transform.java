package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The transform step of a combining flow: given the latest item of every source, it emits into
 * dest. It is a suspend function, so it may return COROUTINE_SUSPENDED.
 */
public abstract class Transform {
    public Transform() {
    }

    public abstract Object transform(Object dest, Object[] items, Continuation continuation);
}
