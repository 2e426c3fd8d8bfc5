package unnamed

import kotlin.coroutines.Continuation

/**
 * The transform step of a combining flow: given the latest item of every source, it emits into
 * dest. It is a suspend function in compiled form, so it may give COROUTINE_SUSPENDED.
 */
abstract class Transform {
    abstract fun transform(dest: Any?, items: Array<*>, continuation: Continuation<Any?>): Any?
}
