package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** An animatable float value (Compose's Animatable<Float, AnimationVector1D>). */
typealias AnimatedValue = Animatable<Float, AnimationVector1D>
