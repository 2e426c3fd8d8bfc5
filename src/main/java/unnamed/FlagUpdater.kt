package unnamed

import kotlinx.coroutines.CoroutineScope

class FlagUpdater(
    private val toggle: Boolean,
) {

    suspend fun updateLiveData(scope: CoroutineScope, message: androidx.compose.runtime.MutableState<PendingEvent?>, listener: PaletteHolder?) {
        // With no pending event, nothing is sent.
        val current = message.value ?: return
        val updated = if (toggle) {
            ConfirmedEvent(current)
        } else {
            CancelledEvent(current)
        }
        listener?.send(updated)
        // Cleared after sending, even with no listener, so each event is handled once.
        message.value = null
    }

    suspend fun updateAnimatable(animatable: AnimatedValue, dispatcher: FlagAnimationSpec, callback: ActionCallback) {
        val target = if (toggle) 1f else 0f
        animatable.animateTo(target, dispatcher)
        callback.run()
    }
}
