package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.AnimationSpec

/** An animation from [initialValue] to [targetValue] with [spec] (Compose's TargetBasedAnimation). */
class wg4(spec: AnimationSpec<Any?>, converter: TwoWayConverter<Any?, AnimationVector>, initialValue: Any?, targetValue: Any?, velocity: gh?) :
    wg(TargetBasedAnimation(spec, converter, initialValue, targetValue, initialVelocityVector = velocity?.toVector()))
