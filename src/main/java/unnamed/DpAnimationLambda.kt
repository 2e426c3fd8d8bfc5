package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.FocusInteraction

/**
 * Moves this animatable to [targetValue]. Without [animate] the value is set directly; otherwise it is animated
 * from the interaction that matches the current target.
 *
 * @param targetValue The target value in dp.
 * @param animate Whether the change is animated or set directly.
 * @param animationSpec Holds the value that marks the hovered state.
 * @param easing The interaction passed on to the animation.
 */
internal suspend fun Animatable<cw0, AnimationVector1D>.animateDpTo(
    targetValue: Float,
    animate: Boolean,
    animationSpec: xx,
    easing: Interaction?,
) {
    // Nothing to do when the target is already set.
    if (cw0.b(e.value.c, targetValue)) return

    // Without animation, the value is set directly to the target.
    if (!animate) {
        val cw = cw0(targetValue)
        e(cw)
        return
    }

    // The interaction the animation starts from, chosen by the current target.
    val currentTarget = e.value.c
    // When the current target matches none of the checked values, no interaction is passed on.
    val animSpec: Interaction? =
        when {
            cw0.b(currentTarget, 0.0f) -> {
                re3(0L)
            }
            cw0.b(currentTarget, animationSpec.a) -> {
                HoverInteraction.Enter()
            }
            cw0.b(currentTarget, 0.0f) -> {
                FocusInteraction.Focus()
            }
            else -> {
                null
            }
        }

    // The easing argument is passed along unchanged next to the chosen interaction.
    j21.a(
        this,
        targetValue,
        animSpec,
        easing,
    )
}

/** The target value as a state (the animatable's targetValue). */
private val Animatable<cw0, AnimationVector1D>.e: State<cw0>
    get() = object : State<cw0> { override val value get() = targetValue }

/** Sets the value at once (snapTo). */
private suspend fun Animatable<cw0, AnimationVector1D>.e(value: cw0) = snapTo(value)
