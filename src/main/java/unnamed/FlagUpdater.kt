/*
 * Both methods branch on one constructor flag. When it is true, a pending press ends with Release
 * or the animatable runs to 1f; when it is false, the press ends with Cancel or the animatable
 * runs to 0f.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource

class FlagUpdater(
    private val toggle: Boolean,
) {

    suspend fun updateLiveData(scope: CoroutineScope, message: androidx.compose.runtime.MutableState<PressInteraction.Press?>, listener: MutableInteractionSource?) {
        // With no pending press it returns at once, so a second call after clearing emits nothing.
        val current = message.value ?: return
        val updated = if (toggle) {
            PressInteraction.Release(current)
        } else {
            PressInteraction.Cancel(current)
        }
        listener?.emit(updated)
        message.value = null
    }

    suspend fun updateAnimatable(animatable: Animatable<Float, AnimationVector1D>, dispatcher: AnimationSpec<Float>, callback: ActionCallback) {
        val target = if (toggle) 1f else 0f
        animatable.animateTo(target, dispatcher)
        // The callback runs only once animateTo returns normally; if the animation is cancelled,
        // the call throws and the callback is skipped.
        callback.run()
    }
}
