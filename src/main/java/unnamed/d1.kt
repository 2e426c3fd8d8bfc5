package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A suspend block run in another context, chosen by [kind]: 19 is DataStore's update transform,
 * applied to the value of the current Data state. 3 is an input method session of a
 * [ViewCollector] ([first]): it restarts the view's input and runs until cancelled, then restarts the
 * input again.
 */
class d1(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            19 -> (first as suspend (Any?) -> Any?).invoke((second as im0).b)
            3 -> {
                val view = (first as ViewCollector).view
                val restart = { (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(view) }
                suspendCancellableCoroutine<Nothing> {
                    restart()
                    it.invokeOnCancellation { restart() }
                }
            }
            else -> throw IllegalStateException("unknown block $kind")
        }
}
