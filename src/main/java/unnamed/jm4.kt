package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A node that places its child at an offset: [T1] animates the offset while it moves. */
class jm4 : ModifierNode() {
    @JvmField var T1: Animatable<Float, AnimationVector1D>? = null
}
