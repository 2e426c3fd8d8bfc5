/*
 * Passes values from an upstream emitter to a delegate collector in one of two modes fixed by the
 * constructor. Kind 0 forwards a value only when it differs from the one last kept in the shared
 * mn3 slot. Kind 1 forwards every value, but puts any Throwable the delegate raises into that same
 * slot before rethrowing it. Both modes run as hand-written suspend state machines in m: the
 * caller's continuation is reused when its label carries the Int.MIN_VALUE flag, and is wrapped
 * otherwise, so a resumed call picks up at the stored label.
 */
package unnamed

class GuardedFlowCollector : db1 {
    @JvmField
    val kind: Int

    @JvmField
    val delegate: db1

    /**
     * Shared slot read and written through its c field: kind 0 keeps the last forwarded value
     * there, and kind 1 stores the delegate's failure there.
     */
    @JvmField
    val mutex: mn3

    constructor(source: mv0?, ref: mn3, delegate: db1) {
        kind = 0
        this.mutex = ref
        this.delegate = delegate
    }

    constructor(delegate: db1, ref: mn3) {
        kind = 1
        this.delegate = delegate
        this.mutex = ref
    }

    override fun m(value: Any?, zf: kotlin.coroutines.Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                val continuation: kv0
                // A continuation of this machine's own type with the sign bit set marks a resume;
                // the flag is cleared so that the label in X alone selects the step.
                if (zf is kv0 && (zf.X and Int.MIN_VALUE) != 0) {
                    zf.X -= Int.MIN_VALUE
                    continuation = zf
                } else {
                    continuation = kv0(this, zf)
                }
                val result = continuation.x
                var outcome: Any? = ss4.a
                when (continuation.X) {
                    0 -> {
                        bj5.b(result)
                        // only values that differ from the previous one are passed on
                        val previous = mutex.c
                        // For values 1 then 1, the first 1 passes because the slot still holds the
                        // ok5.a sentinel, and the second is dropped when fx1.a(1, 1) is true; the
                        // slot is updated before the delegate runs.
                        if (previous === ok5.a || !fx1.a(previous, value)) {
                            mutex.c = value
                            continuation.X = 1
                            if (delegate.m(value, continuation) === kh0.COROUTINE_SUSPENDED) {
                                outcome = kh0.COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Resumed after the delegate suspended: nothing is left to do, so ss4.a is
                    // returned.
                    1 -> bj5.b(result)
                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            else -> {
                val continuation: ob1
                if (zf is ob1 && (zf.Y and Int.MIN_VALUE) != 0) {
                    zf.Y -= Int.MIN_VALUE
                    continuation = zf
                } else {
                    continuation = ob1(this, zf)
                }
                val result = continuation.y
                var collector = this
                // a failure of the delegate is recorded before it is rethrown
                val failure: Throwable
                when (continuation.Y) {
                    0 -> {
                        bj5.b(result)
                        try {
                            // The collector is saved in continuation.x so the label 1 step reads
                            // it back from there before recording a failure.
                            continuation.x = this
                            continuation.Y = 1
                            if (delegate.m(value, continuation) === kh0.COROUTINE_SUSPENDED) {
                                return kh0.COROUTINE_SUSPENDED
                            }
                            return ss4.a
                        } catch (x: Throwable) {
                            failure = x
                        }
                    }
                    1 -> {
                        collector = continuation.x
                        // A Throwable raised while resuming at label 1 is also caught here, so it
                        // is recorded in the slot as well.
                        try {
                            bj5.b(result)
                            return ss4.a
                        } catch (x: Throwable) {
                            failure = x
                        }
                    }
                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                collector.mutex.c = failure
                throw failure
            }
        }
    }
}
