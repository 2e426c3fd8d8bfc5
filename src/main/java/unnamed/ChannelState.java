package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Compose's ScrollableState under the copied code's names: isVisible tells whether a scroll is in
 * progress, collect runs a scroll block at a priority and transform dispatches a raw delta.
 */
public interface ChannelState extends ScrollableState, xp0 {
    boolean isVisible();

    Object collect(MutatePriority collector, SuspendFunction2 block, BaseContinuation continuation);

    float transform(float value);

    @Override
    default boolean isScrollInProgress() {
        return isVisible();
    }

    @Override
    default float dispatchRawDelta(float delta) {
        return transform(delta);
    }

    @Override
    default Object scroll(MutatePriority priority, Function2 block, Continuation continuation) {
        return collect(priority, block::invoke, new BaseContinuation(continuation) {
            @Override
            public Object resume(Object result) {
                ResultKt.throwOnFailure(result);
                return result;
            }
        });
    }
}
