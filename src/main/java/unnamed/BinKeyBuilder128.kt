package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The effect of a pressed state ([kind] 24): collects the interactions of [source] and keeps [state]
 * true while a press is held. Invoked as a suspend block with its scope and continuation.
 */
class BinKeyBuilder128(
    private val source: InteractionSource,
    private val state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = suspend {
        val presses = ArrayList<PressInteraction.Press>()
        source.interactions.collect {
            when (it) {
                is PressInteraction.Press -> presses.add(it)
                is PressInteraction.Release -> presses.remove(it.press)
                is PressInteraction.Cancel -> presses.remove(it.press)
            }
            state.value = presses.isNotEmpty()
        }
    }.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
}
