package unnamed;

/**
 * A finite vector animation (Compose's VectorizedFiniteAnimationSpec): its duration, the value
 * and velocity at a play time, and the end velocity.
 */
public interface FiniteAnimation {
    long transform(ValueVector initial, ValueVector target, ValueVector velocity);

    ValueVector mapAt(long time, ValueVector initial, ValueVector target, ValueVector velocity);

    ValueVector scale(long time, ValueVector initial, ValueVector target, ValueVector velocity);

    ValueVector blend(ValueVector initial, ValueVector target, ValueVector velocity);
}
