/*
 * Turns the stream of interactions from the node's owner into three flags on the node, and redraws
 * the node when a flag flips. A running count is kept per kind, because presses, hovers and
 * focuses can overlap. The node's pressed, hovered and focused state is stored in shadowed, armed
 * and pending.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateDraw
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the interactions of a [PressableView]'s source ([kind] 0): counts presses, hovers and
 * focuses and redraws the node when one of them starts or stops.
 */
class InteractionCollector(
    private val node: PressableView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // These counters live only for this collect call, so each new invoke starts from zero.
        var presses = 0
        var hovers = 0
        var focuses = 0
        node.owner.interactions.collect {
            // Release and Cancel both end a press. Interactions of any other type leave every
            // counter unchanged.
            when (it) {
                is PressInteraction.Press -> presses++
                is PressInteraction.Release -> presses--
                is PressInteraction.Cancel -> presses--
                is HoverInteraction.Enter -> hovers++
                is HoverInteraction.Exit -> hovers--
                is FocusInteraction.Focus -> focuses++
                is FocusInteraction.Unfocus -> focuses--
            }
            // A flag stays on while any interaction of its kind is open. After Press, Press,
            // Release, presses is 1, so the node still shows as pressed.
            val pressed = presses > 0
            val hovered = hovers > 0
            val focused = focuses > 0
            // The node is invalidated only when a flag actually changes. For example, a second
            // hover enter leaves hovered true and triggers no redraw.
            if (node.shadowed != pressed || node.armed != hovered || node.pending != focused) {
                node.shadowed = pressed
                node.armed = hovered
                node.pending = focused
                node.invalidateDraw()
            }
        }
    }
}
