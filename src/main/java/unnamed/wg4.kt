package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter

/** An animation from [initialValue] to [targetValue] with [spec] (Compose's TargetBasedAnimation). */
class wg4(spec: ah, converter: TwoWayConverter<Any?, AnimationVector>, initialValue: Any?, targetValue: Any?, velocity: gh?) :
    wg(TargetBasedAnimation(spec, converter, initialValue, targetValue, initialVelocityVector = velocity?.toVector()))
