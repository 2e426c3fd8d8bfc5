package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The scope of a running animation (Compose's AnimationScope): value [e], velocity [f], start time
 * [c], last frame time [g], end time [h] (Long.MIN_VALUE until it ends) and the running flag [i];
 * [cancel] stops it and runs [onCancel].
 */
class zg(
    initialValue: Any?,
    @JvmField val converter: TwoWayConverter<Any?, AnimationVector>,
    @JvmField var f: gh,
    @JvmField var g: Long,
    @JvmField val target: Any?,
    @JvmField val c: Long,
    private val onCancel: () -> Unit,
) {
    @JvmField val e: MutableState<Any?> = mutableStateOf(initialValue)
    @JvmField var h = Long.MIN_VALUE
    @JvmField val i: MutableState<Any?> = mutableStateOf(true)

    fun cancel() {
        i.value = false
        onCancel()
    }
}
