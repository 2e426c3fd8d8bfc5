/*
 * Holds two variants, chosen by constructor. Variant 0 calls provider.action with dest and the
 * value captured at construction. Variant 1 stores the CoroutineScope from invoke in capture, then
 * collects provider.upstream through a ForwardingCollector built from a new ValueRef, that scope,
 * provider and dest. Both complete with Unit once their one suspending call returns or resumes
 * them.
 */
package unnamed
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class ProviderInvoke : CoroutineLambda, TwoArgFunction {
    @JvmField var label = 0
    /**
     * 0 from the four-argument constructor, 1 from the three-argument one; fixed for the life of
     * the instance.
     */
    @JvmField val variant: Int
    @JvmField val provider: Provider
    @JvmField val dest: FlowCollector<Any?>
    /**
     * Variant 0: the value handed to the constructor; variant 1: the scope set by create.
     */
    @JvmField var capture: Any? = null

    constructor(provider: Provider, dest: FlowCollector<Any?>, capture: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        this.provider = provider
        this.dest = dest
        this.capture = capture
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = value as kotlinx.coroutines.CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        when (variant) {
            0 -> return (create(continuation, scope) as ProviderInvoke).invokeSuspend(unit)
            else -> return (create(continuation, scope) as ProviderInvoke).invokeSuspend(unit)
        }
    }

    /**
     * Variant 0 copies its own capture and ignores value; variant 1 stores value, the scope, in
     * capture.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val dest = dest
        val provider = provider
        when (variant) {
            0 -> return ProviderInvoke(provider, dest, capture, completion)
            else -> {
                val invoke = ProviderInvoke(provider, dest, completion)
                invoke.capture = value
                return invoke
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.INSTANCE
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
                    val action = provider.action
                    val value = capture
                    // label moves to 1 before the call, so resuming after action suspended goes to
                    // the state 1 branch.
                    label = 1
                    if (action.invoke(dest, value, this) === suspended) {
                        outcome = suspended
                    }
                }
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
                    val scope = capture as kotlinx.coroutines.CoroutineScope?
                    val ref = ValueRef()
                    val base: ProviderBase = provider
                    val upstream = base.upstream
                    val forwarder = ForwardingCollector(ref, scope, base, dest, 0)
                    label = 1
                    // When collect finishes, this body resumes in state 1, which returns Unit.
                    if (upstream.collect(forwarder, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    /**
     * capture stays null here until create fills it.
     */
    constructor(provider: Provider, dest: FlowCollector<Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        this.provider = provider
        this.dest = dest
    }
}
