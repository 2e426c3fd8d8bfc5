package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine context (Kotlin's CoroutineContext). */
typealias ah0 = CoroutineContext

/** The element of this context under [key] (CoroutineContext.get in compiled form). */
fun CoroutineContext.w(key: Any?): Any? = get(key as CoroutineContext.Key<*>)
