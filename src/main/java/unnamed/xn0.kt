package unnamed

import androidx.compose.animation.core.DecayAnimationSpec

/** A decay spec (Compose's DecayAnimationSpec). */
typealias xn0 = DecayAnimationSpec<Any?>
