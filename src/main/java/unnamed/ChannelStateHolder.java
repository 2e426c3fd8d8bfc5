/*
 * Holds the state behind a scrolling channel: three Compose boolean states that all start false, a
 * Mutex, and a ChannelListener bound to this holder. collect runs the given suspend block through
 * Coroutines.runScoped, wrapped in a ContinuationLambda with code 12, and reports any finished run
 * as Unit. transform passes a float through the host Invokable and reads the answer back as a
 * float.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelStateHolder implements ChannelState {

    public final ChannelListener listener;

    public final Mutex mutex;

    public final MutableState visibleState;

    public final MutableState enabledState;

    public final MutableState loadingState;

    public final Invokable host;

    public ChannelStateHolder(Invokable host) {
        this.host = host;
        // The listener receives this before the three states below are assigned, so it must not
        // read them while it is being built.
        this.listener = new ChannelListener(this);
        this.mutex = new Mutex();
        this.visibleState = StateFactory.stateOf(Boolean.FALSE);
        this.enabledState = StateFactory.stateOf(Boolean.FALSE);
        this.loadingState = StateFactory.stateOf(Boolean.FALSE);
    }

    @Override
    public final boolean isVisible() {
        // Reads the same state object that getD hands out, so a write made through getD shows
        // here.
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    @Override
    public final Object collect(MutatePriority collector, SuspendFunction2 suspendFunction2, BaseContinuation baseContinuation) {
        Object obj = Coroutines.runScoped(
                new ContinuationLambda(this, collector, suspendFunction2, 12),
                baseContinuation);

        // The suspension marker goes back unchanged so the caller can suspend; any completed value
        // is reported as Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public final float transform(float value) {
        // The host must return a Number, or this cast throws ClassCastException.
        return ((Number) this.host.invoke(Float.valueOf(value))).floatValue();
    }

    /** The scroll-in-progress flag ({@link xp0}). */
    @Override
    public final MutableState<Boolean> getD() {
        return this.visibleState;
    }

    /** The lock the scrolls take in turn ({@link xp0}). */
    @Override
    public final Object getC() {
        return this.mutex;
    }

    /** The scope the scroll blocks run in ({@link xp0}). */
    @Override
    public final Object getB() {
        return this.listener;
    }
}
