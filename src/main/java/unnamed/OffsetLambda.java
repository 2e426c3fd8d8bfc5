package unnamed;

/**
 * Functions on an offset state, by kind. Kind 28 scrolls an {@link OffsetState} by a delta, kept
 * between 0 and its maximum, and gives the part used.
 */
public final class OffsetLambda implements Invokable {
    public final int kind;
    public final Object target;

    public OffsetLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 28) {
            throw new IllegalStateException("No offset function of kind " + kind);
        }
        OffsetState state = (OffsetState) target;
        float offset = state.anchorOffset.get();
        float max = state.maxOffset.get();
        float delta = ((Number) value).floatValue();
        float next = offset + delta;
        float used = next > max ? max - offset : next < 0.0f ? -offset : delta;
        state.anchorOffset.set(offset + used);
        return used;
    }
}
