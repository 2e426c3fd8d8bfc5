package unnamed

import androidx.compose.animation.core.AnimationSpec

/** The spec an amount is animated with (Compose's AnimationSpec of a float). */
typealias AmountAnimationSpec = AnimationSpec<Float>
