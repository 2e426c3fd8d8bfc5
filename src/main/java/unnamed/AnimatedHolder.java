/*
 * Wraps one Compose Animatable so it can travel as a single holder object.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

/** Holds an animated float value. */
public final class AnimatedHolder {
    public final Animatable animatable;

    public AnimatedHolder(Animatable animatable) {
        this.animatable = animatable;
    }
}
