/*
 * Runs as a suspendable generator that pushes Long values into a Sink, one per resumption: first
 * the words of source.block, then ids computed from the set bits of two 64-bit masks relative to
 * source.base. invoke builds a fresh instance through create, which stores the sink in captured,
 * and then starts it. After every emit the method returns COROUTINE_SUSPENDED, which discards the
 * local variables, so the current position lives in fields. On resume, label selects the phase and
 * slot holds the index just emitted, so the loop restarts at slot + 1.
 */
package unnamed
import kotlin.coroutines.Continuation

class BitSetIterator(
    @JvmField val source: Sourced,
    completion: Continuation<Any?>?
) : RestrictedCoroutineLambda(2, completion), TwoArgFunction {
    /**
     * Resume point: 0 before the first run, 1 in the block words, 2 in the lowBits loop, 3 in the
     * highBits loop; any other value reaches the illegalState call.
     */
    @JvmField var label = 0
    @JvmField var captured: Any? = null
    /**
     * Block array being walked while label is 1; set to null once emission moves on to the bit
     * masks.
     */
    @JvmField var parts: LongArray? = null
    /**
     * Index of the value just emitted in the current phase; resumption continues from slot + 1.
     */
    @JvmField var slot = 0
    @JvmField var bound = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val sink = value as Sink?
        return (create(completion as Continuation<Any?>?, sink) as BitSetIterator).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val iterator = BitSetIterator(source, completion)
        iterator.captured = value
        return iterator
    }

    // Emits every word of the block, then base + bit for each set bit of lowBits,
    // then base + 64 + bit for each set bit of highBits, one value per resumption.
    override fun invokeSuspend(result: Any?): Any? {
        val source = source
        val highBits = source.highBits
        val base = source.base
        val lowBits = source.lowBits
        val state = label
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        var sink: Sink?
        var highIndex: Int
        // These labeled do-while(false) blocks act as jump targets: breaking out of one enters the
        // next phase, so a resumed label goes straight to the loop it left, with its index already
        // set.
        high@ do {
            low@ do {
                var lowIndex: Int
                lowStart@ do {
                    block@ do {
                        var size: Int
                        var words: LongArray?
                        var index: Int
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state == 3) {
                                        val slot = this.slot
                                        sink = captured as Sink?
                                        ResultChecks.throwOnFailure(result)
                                        highIndex = slot + 1
                                        break@high
                                    }
                                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                val slot = this.slot
                                sink = captured as Sink?
                                ResultChecks.throwOnFailure(result)
                                lowIndex = slot + 1
                                break@lowStart
                            }
                            size = bound
                            val slot = this.slot
                            words = parts
                            sink = captured as Sink?
                            ResultChecks.throwOnFailure(result)
                            index = slot + 1
                        } else {
                            ResultChecks.throwOnFailure(result)
                            sink = captured as Sink?
                            words = source.block
                            // A null block emits no words and goes straight to the low mask.
                            if (words == null) {
                                break@block
                            }
                            size = words.size
                            index = 0
                        }
                        // For a two-word block, the first run emits words[0] with slot 0. The next
                        // resume sets index to 1 and emits words[1]. The third finds index 2 equal
                        // to size and falls through to the bits.
                        if (index < size) {
                            val word = words!![index]
                            // All state is saved before emit because returning suspended discards
                            // the locals.
                            captured = sink
                            parts = words
                            this.slot = index
                            bound = size
                            label = 1
                            sink!!.emit(word, this)
                            return suspended
                        }
                    } while (false)
                    // An empty low mask skips its loop entirely.
                    if (lowBits == 0L) {
                        break@low
                    }
                    lowIndex = 0
                } while (false)
                // With base 10 and lowBits 0b101, this emits 10, then resumes at index 1, skips
                // bit 1 and emits 12.
                while (lowIndex < 64) {
                    if ((lowBits and (1L shl lowIndex)) != 0L) {
                        val id = base + lowIndex
                        captured = sink
                        parts = null
                        this.slot = lowIndex
                        label = 2
                        sink!!.emit(id, this)
                        return suspended
                    }
                    lowIndex++
                }
            } while (false)
            // With no high bits set, the sequence ends after the low bits.
            if (highBits == 0L) {
                return UnitValue.INSTANCE
            }
            highIndex = 0
        } while (false)
        while (highIndex < 64) {
            if (((1L shl highIndex) and highBits) != 0L) {
                // High bits are offset by 64, so bit 3 with base 10 gives 77.
                val id = base + highIndex + 64L
                captured = sink
                parts = null
                this.slot = highIndex
                label = 3
                sink!!.emit(id, this)
                return suspended
            }
            highIndex++
        }
        return UnitValue.INSTANCE
    }
}
