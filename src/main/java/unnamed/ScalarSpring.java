/*
 * Implements ScalarAnimation by building one FloatSpringSpec from damping ratio, stiffness and
 * visibility threshold. Each of the four calls goes to it with its arguments unchanged.
 */
package unnamed;

import androidx.compose.animation.core.FloatSpringSpec;

/** A spring for one dimension, handing on to Compose's FloatSpringSpec. */
public final class ScalarSpring implements ScalarAnimation {
    private final FloatSpringSpec spec;

    public ScalarSpring(float dampingRatio, float stiffness) {
        // Uses 0.01 as the visibility threshold, the distance from the target below which the
        // spring counts as settled.
        this(dampingRatio, stiffness, 0.01f);
    }

    public ScalarSpring(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.spec = new FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // The duration is not fixed. The spring derives it from the distance, the starting
        // velocity and its own settings.
        return spec.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return spec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return spec.getEndVelocity(initialValue, targetValue, initialVelocity);
    }
}
