package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 (dropWhile): values are skipped while [predicate] holds; from the first value it rejects
 * on ([flag] set), every value is passed to [downstream].
 */
class FlagCollector(
    @JvmField val flag: FlagRef,
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val predicate: suspend (Any?) -> Boolean,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (flag.value) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            flag.value = true
            downstream.emit(value)
        }
    }
}
