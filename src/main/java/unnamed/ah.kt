package unnamed

import androidx.compose.animation.core.AnimationSpec

/** An animation spec (Compose's AnimationSpec). */
typealias ah = AnimationSpec<Any?>
