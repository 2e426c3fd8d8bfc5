/*
 * Treats each component of a ValueVector as its own one-dimensional animation: component i is
 * driven by anims.get(i) from that component's start, target and velocity. transform gives the
 * total duration, mapAt the value at a time, scale the velocity at a time, and blend the end
 * velocity, each built component by component.
 */
package unnamed;

/** Runs one scalar spec per dimension of a vector (Compose's VectorizedFloatAnimationSpec). */
public final class VectorAnimation implements FiniteAnimation {
    private final AnimationSet anims;

    public VectorAnimation(AnimationSet anims) {
        this.anims = anims;
    }

    /** The longest duration over all dimensions. */
    @Override
    public long transform(ValueVector initial, ValueVector target, ValueVector velocity) {
        // Starting from 0 gives a zero-size vector a duration of 0. Durations of 300 and 500 ms
        // give 500 ms, which is at least each component's own duration.
        long max = 0L;
        for (int i = 0; i < initial.size(); i++) {
            max = Math.max(max, anims.get(i).getDurationNanos(initial.valueAt(i), target.valueAt(i), velocity.valueAt(i)));
        }
        return max;
    }

    @Override
    public ValueVector mapAt(long time, ValueVector initial, ValueVector target, ValueVector velocity) {
        // The result takes its size from initial, and target and velocity are read at the same
        // indices, so they must be at least as long.
        ValueVector result = initial.newInstance();
        for (int i = 0; i < result.size(); i++) {
            result.set(i, anims.get(i).getValueFromNanos(time, initial.valueAt(i), target.valueAt(i), velocity.valueAt(i)));
        }
        return result;
    }

    @Override
    public ValueVector scale(long time, ValueVector initial, ValueVector target, ValueVector velocity) {
        // Velocity results take their size from the velocity vector instead.
        ValueVector result = velocity.newInstance();
        for (int i = 0; i < result.size(); i++) {
            result.set(i, anims.get(i).getVelocityFromNanos(time, initial.valueAt(i), target.valueAt(i), velocity.valueAt(i)));
        }
        return result;
    }

    @Override
    public ValueVector blend(ValueVector initial, ValueVector target, ValueVector velocity) {
        ValueVector result = velocity.newInstance();
        for (int i = 0; i < result.size(); i++) {
            result.set(i, anims.get(i).getEndVelocity(initial.valueAt(i), target.valueAt(i), velocity.valueAt(i)));
        }
        return result;
    }
}
