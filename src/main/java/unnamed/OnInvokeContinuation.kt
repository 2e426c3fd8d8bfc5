/*
 * Wraps a three-argument suspend block in one of two variants chosen by the constructor. Variant 0
 * holds an on0 handler from construction, calls handler.a(this) once and returns ss4.a. Variant 1
 * takes the first argument of e as an l81 receiver and returns whatever l81.a returns. Label 0
 * sets label 1 before the call, so a resumption only checks the resumed result.
 */
package unnamed

class OnInvokeContinuation : re4, dh1 {

    @JvmField var label: Int = 0
    @JvmField val switchIndex: Int
    @JvmField var receiver: Any? = null

    constructor(handler: on0, continuation: kotlin.coroutines.Continuation<Any?>?) : super(3, continuation) {
        switchIndex = 0
        receiver = handler
    }

    /**
     * This variant leaves receiver unset; e fills it with its first argument before starting.
     */
    constructor(arity: Int, continuation: kotlin.coroutines.Continuation<Any?>?) : super(arity, continuation) {
        switchIndex = 1
    }

    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        val variant = switchIndex
        val unit = ss4.a
        when (variant) {
            0 -> {
                val zf = o2 as kotlin.coroutines.Continuation<Any?>?
                return OnInvokeContinuation(receiver as on0, zf).s(unit)
            }
            else -> {
                val zf = o2 as kotlin.coroutines.Continuation<Any?>?
                val next = OnInvokeContinuation(3, zf)
                next.receiver = o
                return next.s(unit)
            }
        }
    }

    override fun s(o: Any?): Any? {
        val variant = switchIndex
        val suspended = kh0.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val i = label
                if (i != 0) {
                    if (i != 1) {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bj5.b(o)
                } else {
                    bj5.b(o)
                    val handler = receiver as on0
                    label = 1
                    if (handler.a(this) === suspended) {
                        return suspended
                    }
                }
                return ss4.a
            }
            else -> {
                // On resumption result stays the resumed value o, so variant 1 returns what the
                // suspended l81.a produced.
                var result = o
                val i = label
                if (i != 0) {
                    if (i == 1) {
                        bj5.b(o)
                    } else {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    bj5.b(o)
                    val p = receiver as l81
                    label = 1
                    result = l81.a(p, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
