package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A set of snapshot ids (Compose's SnapshotIdSet): the sorted ids in [block], then the 64 ids from
 * [base] as bits of [lowBits], then the next 64 as bits of [highBits]. Iterating gives them in that
 * order, one per step of the generator [BitSetIterator].
 */
class Sourced(
    @JvmField val highBits: Long,
    @JvmField val lowBits: Long,
    @JvmField val base: Long,
    @JvmField val block: LongArray?,
) : Iterable<Long> {
    override fun iterator(): Iterator<Long> = object : Iterator<Long>, Sink, Continuation<Any?> {
        private var value: Any? = null
        private var ready = false
        private var done = false
        private var step: Continuation<Any?>? = null

        override val context: CoroutineContext
            get() = EmptyCoroutineContext

        override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
            this.value = value
            ready = true
            step = continuation
            return CoroutineSignal.COROUTINE_SUSPENDED
        }

        override fun resumeWith(result: Result<Any?>) {
            result.getOrThrow()
            done = true
        }

        override fun hasNext(): Boolean {
            if (!ready && !done) {
                val next = step
                step = null
                if (next != null) {
                    next.resumeWith(Result.success(Unit))
                } else if (BitSetIterator(this@Sourced, null).invoke(this, this) !== CoroutineSignal.COROUTINE_SUSPENDED) {
                    done = true
                }
            }
            return ready
        }

        override fun next(): Long {
            if (!hasNext()) throw NoSuchElementException()
            ready = false
            return value as Long
        }
    }
}
