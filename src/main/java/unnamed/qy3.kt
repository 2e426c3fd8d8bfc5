package unnamed

import androidx.compose.foundation.gestures.ScrollScope

/** The scope a scroll runs in (Compose's ScrollScope). */
typealias qy3 = ScrollScope
