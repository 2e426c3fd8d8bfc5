package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' launch in compiled form: starts [block] in [scope]'s context.
 */
object CoroutineLaunch {
    @JvmStatic
    fun launch(scope: ScopeRef?, context: Any?, start: Any?, block: suspend (CoroutineScope) -> Unit, mask: Int) {
        CoroutineScope(scope?.coroutineContext() ?: EmptyCoroutineContext).launch { block(this) }
    }
}
