package unnamed

import kotlin.coroutines.Continuation

/**
 * kotlinx.coroutines' ThrowingCollector: a collector that only throws [c].
 */
class gm4(@JvmField val c: Throwable) : db1 {
    override fun m(value: Any?, continuation: Continuation<Any?>): Any? = throw c
}
