/*
 * On its first run, hands the scope captured by create and a Delay built from delayMs to
 * host.handler, then finishes with Unit, either at once or when the handler resumes it.
 */
package unnamed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DelayedHostCall(
    @JvmField val host: Host,
    @JvmField val delayMs: Long,
    completion: Continuation<Any?>?
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * CoroutineScope passed to invoke, stored by create for the first run.
     */
    @JvmField var state: Any? = null
    @JvmField var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope?
        return (create(completion as Continuation<Any?>?, scope) as DelayedHostCall).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val call = DelayedHostCall(host, delayMs, completion)
        call.state = value
        return call
    }

    override fun invokeSuspend(result: Any?): Any? {
        val current = this.label
        if (current != 0) {
            if (current != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = state as CoroutineScope?
            val handler = host.handler
            val delay = Delay(delayMs)
            // label is set before the call so a later resume enters the label 1 branch instead of
            // starting over.
            this.label = 1
            val outcome = handler.invoke(scope, delay, this)
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
