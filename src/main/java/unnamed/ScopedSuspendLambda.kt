/*
 * A two-argument suspend lambda whose kind picks one of three bodies, each making one suspending
 * call over first and second. g builds a fresh copy through p and starts it with s. s runs as a
 * two-state machine: label 0 makes the call and moves to 1, and label 1 only finishes after a
 * resumption. Completed paths return ss4.a, and a suspended call passes COROUTINE_SUSPENDED up.
 */
package unnamed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScopedSuspendLambda(val first: ic3, val second: ti4, completion: Continuation<Any?>?, val kind: Int) :
    re4(2, completion), ch1 {
    /**
     * This is the resume point: 0 before the call, 1 once it has been made; any other value is
     * rejected in s.
     */
    var label = 0

    /**
     * Each copy keeps first, second and kind and starts at label 0, so separate invocations never
     * share progress.
     */
    override fun p(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> = when (kind) {
        0 -> ScopedSuspendLambda(first, second, completion, 0)
        1 -> ScopedSuspendLambda(first, second, completion, 1)
        else -> ScopedSuspendLambda(first, second, completion, 2)
    }

    override fun g(scope: Any?, completion: Any?): Any? {
        val owner = scope as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> (p(continuation, owner) as ScopedSuspendLambda).s(ss4.a)
            1 -> (p(continuation, owner) as ScopedSuspendLambda).s(ss4.a)
            else -> (p(continuation, owner) as ScopedSuspendLambda).s(ss4.a)
        }
    }

    override fun s(result: Any?): Any? {
        val suspended = kh0.COROUTINE_SUSPENDED
        when (kind) {
            0 -> when (label) {
                0 -> {
                    bj5.b(result)
                    // The label is set before the call so that a resumption through s lands in the
                    // label 1 branch.
                    label = 1
                    if (ni6.a(first, second, this) === suspended) {
                        return suspended
                    }
                    return ss4.a
                }

                // Reached when the call suspended earlier; the result goes through bj5.b and the
                // lambda completes.
                1 -> {
                    bj5.b(result)
                    return ss4.a
                }

                else -> {
                    c.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            1 -> {
                when (label) {
                    // Label 0 falls out of this inner when and continues to the call below, while
                    // label 1 returns directly.
                    0 -> bj5.b(result)
                    1 -> {
                        bj5.b(result)
                        return ss4.a
                    }

                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                label = 1
                val outcome = zd6.c(first, fe1(second, null, 1), this)
                // Any outcome other than COROUTINE_SUSPENDED collapses to ss4.a before being
                // returned.
                if ((if (outcome !== suspended) ss4.a else outcome) === suspended) {
                    return suspended
                }
                return ss4.a
            }

            else -> when (label) {
                0 -> {
                    bj5.b(result)
                    label = 1
                    // All four callbacks are built over second, and two are wrapped again before
                    // going, with the pe0(3) config, into the single ax0 handed to zd6.c.
                    val firstCallback = dh2(second, 0)
                    val secondCallback = eh2(second, 0)
                    val thirdCallback = eh2(second, 1)
                    val fourthCallback = o1(16, second)
                    val spacing = dx0.a
                    val firstWrapper = z00(2, firstCallback)
                    val secondWrapper = l1(18, secondCallback)
                    val config = pe0(3)
                    var outcome = zd6.c(
                        first, ax0(
                            config,
                            firstWrapper,
                            fourthCallback,
                            thirdCallback,
                            secondWrapper,
                            null,
                            0
                        ), this
                    )
                    // These checks leave outcome as either COROUTINE_SUSPENDED or ss4.a, the same
                    // two results the other kinds produce.
                    if (outcome !== suspended) {
                        outcome = ss4.a
                    }
                    if (outcome !== suspended) {
                        outcome = ss4.a
                    }
                    if ((if (outcome !== suspended) ss4.a else outcome) === suspended) {
                        return suspended
                    }
                    return ss4.a
                }

                1 -> {
                    bj5.b(result)
                    return ss4.a
                }

                else -> {
                    c.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}
