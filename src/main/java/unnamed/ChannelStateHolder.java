package unnamed;

public final class ChannelStateHolder implements ChannelState {

    public final ChannelListener listener;

    public final Mutex mutex;

    public final MutableState visibleState;

    public final MutableState enabledState;

    public final MutableState loadingState;

    public final Invokable host;

    /**
     * All three states start false. The listener is built with this before the remaining fields
     * are set.
     */
    public ChannelStateHolder(Invokable host) {
        this.host = host;
        this.listener = new ChannelListener(this);
        this.mutex = new Mutex();
        this.visibleState = StateFactory.stateOf(Boolean.FALSE);
        this.enabledState = StateFactory.stateOf(Boolean.FALSE);
        this.loadingState = StateFactory.stateOf(Boolean.FALSE);
    }

    @Override
    public final boolean isVisible() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    @Override
    public final Object collect(Collector collector, SuspendFunction2 suspendFunction2, BaseContinuation baseContinuation) {
        Object obj = Coroutines.runScoped(
                new ContinuationLambda(this, collector, suspendFunction2, null, 12),
                baseContinuation);

        // Passes the suspension marker through; otherwise the scoped result is dropped and Unit is
        // returned.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    /**
     * Delegates to host, which must return a Number; the result is narrowed to float.
     */
    @Override
    public final float transform(float value) {
        return ((Number) this.host.invoke(Float.valueOf(value))).floatValue();
    }
}
