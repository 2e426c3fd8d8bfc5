/*
 * Runs a unit of work and hands its outcome to the owner. Kind 0 calls owner.c and returns its
 * result. Kind 1 runs a fresh kind 0 instance in owner.l through w76.d and turns the l25 it
 * yields, or any failure, into an l25 that is passed to owner.g.n wrapped in v71. g builds a new
 * instance through p and starts it with s, so each invocation has its own label.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WorkerRunnerLambda(
    @JvmField val owner: o25,
    zf: Continuation<Any?>?,
    @JvmField val kind: Int
) : re4(2, zf), ch1 {
    @JvmField
    var label = 0

    override fun g(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<Any?>
        return (p(completion, scope) as WorkerRunnerLambda).s(ss4.a)
    }

    override fun p(zf: Continuation<Any?>?, o: Any?): Continuation<Any?> {
        return when (kind) {
            0 -> WorkerRunnerLambda(owner, zf, 0)
            else -> WorkerRunnerLambda(owner, zf, 1)
        }
    }

    override fun s(o: Any?): Any? {
        when (kind) {
            0 -> {
                var result = o
                when (label) {
                    0 -> {
                        bj5.b(o)
                        label = 1
                        result = owner.c(this)
                    }
                    1 -> bj5.b(o)
                    else -> {
                        c.q("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                }
                return result
            }

            else -> {
                // Labels other than 0 and 1 end in the 'resume before invoke' branch and return
                // null before any work runs.
                if (label != 0 && label != 1) {
                    c.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    bj5.b(o)
                }
                // any failure of the work is turned into a result
                val workResult: l25 = try {
                    var value = o
                    if (label == 1) {
                        bj5.b(o)
                    } else {
                        val context = owner.l
                        val block = WorkerRunnerLambda(owner, null, 0)
                        label = 1
                        value = w76.d(context, block, this)
                        if (value === kh0.COROUTINE_SUSPENDED) {
                            return kh0.COROUTINE_SUSPENDED
                        }
                    }
                    value as l25
                } catch (e: g25) {
                    k25(e.c)
                } catch (e: CancellationException) {
                    i25()
                } catch (th: Throwable) {
                    xf2.d().c(p25.a, "Unexpected error in WorkerWrapper", th)
                    i25()
                }
                return owner.g.n(v71(1, workResult, owner))
            }
        }
    }
}
