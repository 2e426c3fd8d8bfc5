/*
 * Describes a one-dimensional animation by its duration, and its value and velocity at a play time
 * in nanoseconds, from start, target and starting velocity.
 */
package unnamed;

/** A one-dimensional animation spec (Compose's FloatAnimationSpec), times in nanoseconds. */
public interface ScalarAnimation {
    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /**
     * The velocity once the animation has run its full duration.
     */
    float getEndVelocity(float initialValue, float targetValue, float initialVelocity);
}
