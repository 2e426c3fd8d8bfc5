package unnamed

import kotlinx.coroutines.CoroutineScope

/** A coroutine scope (kotlinx's CoroutineScope). */
typealias jh0 = CoroutineScope
