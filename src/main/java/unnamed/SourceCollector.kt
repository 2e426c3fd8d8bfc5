/*
 * Awaits one value from source.target, then completes with Unit, discarding that value. Variant 0
 * calls primary.value and variant 1 calls fallback.awaitValue. create keeps the variant, so each
 * instance always takes the same branch.
 */
package unnamed
import kotlin.coroutines.Continuation

class SourceCollector(
    @JvmField val source: Source,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : CoroutineLambda(2, completion), TwoArgFunction {
    /**
     * 0 before the first run, 1 after the awaited call suspended.
     */
    @JvmField var label = 0

    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = value as kotlinx.coroutines.CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        when (variant) {
            0 -> return (create(continuation, scope) as SourceCollector).invokeSuspend(unit)
            else -> return (create(continuation, scope) as SourceCollector).invokeSuspend(unit)
        }
    }

    /**
     * The scope given as value is not stored.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val source = source
        when (variant) {
            0 -> return SourceCollector(source, completion, 0)
            else -> return SourceCollector(source, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val source = source
        // Stays null on the invalid-label path, so that path returns null.
        var outcome: Any? = null
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = source.target
                    // Set before the call so a resume goes to the state 1 branch and returns Unit.
                    label = 1
                    val step = target.primary.value(this)
                    // Any step that is not suspended is replaced by Unit, so only the suspension
                    // marker is returned early; a value that came back at once is ignored.
                    if ((if (step !== suspended) unit else step) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Same steps as variant 0, using fallback instead of primary.
                    val target = source.target
                    label = 1
                    val step = target.fallback.awaitValue(this)
                    if ((if (step !== suspended) unit else step) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
        }
    }
}
