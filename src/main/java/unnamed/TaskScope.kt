package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a compiled suspend lambda runs in (kotlinx's CoroutineScope). */
typealias TaskScope = CoroutineScope
