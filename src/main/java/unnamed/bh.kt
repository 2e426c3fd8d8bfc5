package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * An animation's state (Compose's AnimationState): its converter [c], value [d], velocity [q], the
 * time of its last frame [x] and of its end [y] (Long.MIN_VALUE while unknown), and whether it is
 * running [X].
 */
class bh(@JvmField val c: TwoWayConverter<Any?, AnimationVector>, initialValue: Any?, @JvmField val q: gh) {
    @JvmField val d: MutableState<Any?> = mutableStateOf(initialValue)
    @JvmField var x = Long.MIN_VALUE
    @JvmField var y = Long.MIN_VALUE
    @JvmField var X = false
}
