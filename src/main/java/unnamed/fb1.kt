package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/** The scope a combine runs its collectors in: the caller's continuation and context. */
class fb1(val continuation: Continuation<Unit>, override val coroutineContext: CoroutineContext) : CoroutineScope
