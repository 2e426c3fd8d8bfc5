package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.DecayAnimationSpec

/** A decay from [initialValue] at [velocity] with [spec] (Compose's DecayAnimation). */
class wn0(spec: DecayAnimationSpec<Any?>, converter: TwoWayConverter<Any?, AnimationVector>, initialValue: Any?, velocity: gh) :
    wg(DecayAnimation(spec, converter, initialValue, initialVelocityVector = velocity.toVector()))
