package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine context (Kotlin's CoroutineContext). */
typealias ah0 = CoroutineContext
