package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the interactions still in progress in [list] and whether there are any in [state].
 * Kind 3 tracks presses.
 */
class ListCollector(
    private val kind: Int,
    private val list: ArrayList<Any?>,
    private val state: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> list.add(value)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
        }
        state.value = list.isNotEmpty()
    }
}
