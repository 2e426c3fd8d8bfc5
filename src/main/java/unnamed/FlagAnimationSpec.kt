package unnamed

import androidx.compose.animation.core.AnimationSpec

/** The spec a flag's float animation runs with (Compose's AnimationSpec<Float>). */
typealias FlagAnimationSpec = AnimationSpec<Float>
