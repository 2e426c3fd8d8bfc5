/*
 * Runs a suspend block that takes a float as its second argument and passes it to li.g with three
 * values read from a spec, suspending until li.g completes. switchIndex picks where the spec comes
 * from: variant 0 reads j from a c74 holder, variant 1 reads o from an iq4 holder, and the two
 * paths are otherwise the same.
 */
package unnamed
import kotlin.coroutines.Continuation

class FloatAnimationContinuation(
    @JvmField val holder: Any?,
    continuation: Continuation<Any?>?,
    kind: Int
) : re4(3, continuation), dh1 {
    @JvmField var label: Int = 0

    @JvmField var scale: Float = 0f

    @JvmField val switchIndex: Int = kind

    /**
     * Each invocation builds a fresh instance of the same variant so label and scale are not
     * shared; o is ignored and o1 must be a Number, so an Int 3 arrives as 3.0f.
     */
    override fun e(o: Any?, o1: Any?, o2: Any?): Any? {
        val variant = switchIndex
        val unit = ss4.a
        val target = holder
        val value = (o1 as Number).toFloat()
        val zf = o2 as Continuation<Any?>?
        when (variant) {
            0 -> {
                val cont = FloatAnimationContinuation(target, zf, 0)
                cont.scale = value
                return cont.s(unit)
            }
            else -> {
                val cont = FloatAnimationContinuation(target, zf, 1)
                cont.scale = value
                return cont.s(unit)
            }
        }
    }

    /**
     * Label 0 sets label 1 before calling li.g, so a resumption lands in the label 1 branch;
     * either way ss4.a is returned unless li.g suspends.
     */
    override fun s(o: Any?): Any? {
        val variant = switchIndex
        var result: Any? = ss4.a
        val suspended = kh0.COROUTINE_SUSPENDED
        val target = holder
        when (variant) {
            0 -> {
                val spec = (target as c74).j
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
                    val f = scale
                    val v = spec.c()
                    val x = spec.d()
                    val timing = spec.a()
                    label = 1
                    if (li.g(v, f, x, timing, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val spec = (target as iq4).o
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
                    val f = scale
                    val v = spec.c()
                    val x = spec.d()
                    val timing = spec.a()
                    label = 1
                    if (li.g(v, f, x, timing, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
