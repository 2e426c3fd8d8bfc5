/*
 * Runs a flow collection as a resumable two-label state machine and decides which exception, if
 * any, escapes. Failures from starting or resuming the collection are caught. They are then
 * compared with the exception left in the mn3 holder's c field and with the job's cancellation
 * cause. That comparison decides whether the failure is returned, rethrown, or replaced by one
 * thrown after both are passed to ad6.a.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

object ExceptionMerger {
    /**
     * Collects [flow] into [collector] and returns the failure thrown by the upstream,
     * or null when collection completes or suspends.
     */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun collectCatching(flow: cc1?, collector: db1?, continuation: bg0): Any? {
        val frame: nb1
        // A resumed frame carries the sign bit in its label
        if (continuation is nb1 && (continuation.X and Int.MIN_VALUE) != 0) {
            // Clearing the flag restores the plain label, so a resumed frame matches label 1
            // below.
            continuation.X -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = nb1(continuation)
        }
        val result = frame.y
        val label = frame.X
        val holder: mn3
        val failure: Throwable
        when (label) {
            0 -> {
                bj5.b(result)
                holder = mn3()
                failure = try {
                    val wrapped = lv0(collector, holder)
                    // The holder is stored before the call so that label 1 can read it back after
                    // a suspension.
                    frame.x = holder
                    frame.X = 1
                    val outcome = flow!!.b(wrapped, frame)
                    if (outcome === kh0.COROUTINE_SUSPENDED) {
                        return kh0.COROUTINE_SUSPENDED
                    }
                    return null
                } catch (e: Throwable) {
                    e
                }
            }

            1 -> {
                holder = frame.x
                failure = try {
                    bj5.b(result)
                    return null
                } catch (e: Throwable) {
                    e
                }
            }

            else -> {
                c.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // holder.c is read as a Throwable; when it is the very exception that was caught, the
        // checks below are skipped and it is rethrown unchanged.
        val downstreamFailure = holder.c as Throwable?
        if (downstreamFailure == null || downstreamFailure != failure) {
            val context = frame.d
            val job = context[Job]
            val cancellation: CancellationException? =
                if (job == null || !job.isCancelled) null else job.getCancellationException()
            if (cancellation == null || cancellation != failure) {
                if (downstreamFailure == null) {
                    // Example: upstream throws e while the holder is empty and the job is active,
                    // so e is returned rather than thrown.
                    return failure
                }
                // A cancellation failure yields to the holder's exception, which is thrown in its
                // place.
                if (failure is CancellationException) {
                    ad6.a(downstreamFailure, failure)
                    throw downstreamFailure
                }
                ad6.a(failure, downstreamFailure)
                throw failure
            }
        }
        // Reached when the failure equals the holder's exception or the job's own cancellation
        // cause.
        throw failure
    }
}
