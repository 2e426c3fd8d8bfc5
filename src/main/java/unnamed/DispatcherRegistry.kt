package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher UI updates run on.
 */
object DispatcherRegistry {
    @JvmStatic
    val current: CoroutineDispatcher
        get() = Dispatchers.Main
}
