package unnamed;

import androidx.compose.animation.core.Easing;

/**
 * A Compose easing curve under the name its implementers use; transform hands on to passThrough.
 */
public interface FloatPassThrough extends Easing {
    float passThrough(float value);

    @Override
    default float transform(float fraction) {
        return passThrough(fraction);
    }
}
