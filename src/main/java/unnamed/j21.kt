package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.FocusInteraction

/** Material's elevation animation between interactions. */
object j21 {
    private val incoming = TweenSpec<Dp>(120, 0, FastOutSlowInEasing)
    private val outgoing = TweenSpec<Dp>(150, 0, CubicBezierEasing(0.4f, 0f, 0.6f, 1f))
    private val hoverOut = TweenSpec<Dp>(120, 0, CubicBezierEasing(0.4f, 0f, 0.6f, 1f))

    /**
     * Animates [anim] to [target] dp: with the incoming spec of [to] when an interaction starts,
     * else with the outgoing spec of [from] when one ends; without either the value is snapped.
     */
    @JvmStatic
    suspend fun a(anim: Animatable<Dp, AnimationVector1D>, target: Float, from: Interaction?, to: Interaction?) {
        val spec = if (to != null) {
            if (to is re3 || to is DragInteraction.Start || to is HoverInteraction.Enter || to is FocusInteraction.Focus) incoming else null
        } else if (from != null) {
            if (from is HoverInteraction.Enter) hoverOut else if (from is re3 || from is DragInteraction.Start || from is FocusInteraction.Focus) outgoing else null
        } else null
        if (spec != null) anim.animateTo(Dp(target), spec) else anim.snapTo(Dp(target))
    }
}
