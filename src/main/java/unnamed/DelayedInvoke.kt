/*
 * Calls action with owner and a Delay built from request.delayMs, suspending if the action does
 * and completing with Unit afterwards. variant selects between two branches in invoke, create and
 * invokeSuspend. In the shown code both branches run the same steps, and create carries the
 * variant over to the new instance.
 */
package unnamed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DelayedInvoke(
    @JvmField val action: ThreeArgFunction,
    @JvmField val owner: Owner,
    @JvmField val request: Request,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * 0 before the first run, 1 while waiting for action; other values reach the illegalState
     * call.
     */
    @JvmField var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = value as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        when (variant) {
            0 -> return (create(continuation, scope) as DelayedInvoke).invokeSuspend(unit)
            else -> return (create(continuation, scope) as DelayedInvoke).invokeSuspend(unit)
        }
    }

    /**
     * The scope given as value is not stored; only action, owner, request and the variant reach
     * the new instance.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant) {
            0 -> {
                val request = request
                return DelayedInvoke(action, owner, request, completion, 0)
            }
            else -> {
                val request = request
                return DelayedInvoke(action, owner, request, completion, 1)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.INSTANCE
        val request = request
        val owner = owner
        val action = action
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // delayMs is read from request when the body first runs, not when the instance
                    // is created.
                    val delayMs = request.delayMs
                    val delay = Delay(delayMs)
                    // Set before the call so a resume from action lands in the state 1 branch.
                    label = 1
                    if (action.invoke(owner, delay, this) === suspended) {
                        outcome = suspended
                    }
                }
                // Returns Unit when action returned without suspending or when resumed normally,
                // the suspension marker while waiting, and null after an invalid label.
                return outcome
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delayMs = request.delayMs
                    val delay = Delay(delayMs)
                    label = 1
                    if (action.invoke(owner, delay, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
