package unnamed

import kotlin.coroutines.Continuation

/**
 * DataStore's store implementation in compiled form (its suspend members take their continuation
 * and may give COROUTINE_SUSPENDED): [K1] opens the storage connection (a [q81]) on first use,
 * [Z] caches the current state, [q] is the scope reads run in and [M1] the update actor. [a]
 * registers a collector of the data flow and [onCollectionDone] unregisters it; [g] reads and
 * initializes the data (rethrowing a read failure); [b] gives the inter-process version
 * coordinator, [h] reads the current state and [i] writes new data and gives the new version.
 */
interface on0 {
    val K1: Lazy<Any?>

    val Z: StateCache

    val q: StoreContext

    val M1: StoreActor

    fun a(continuation: Continuation<Any?>): Any?

    suspend fun onCollectionDone()

    fun g(requireLock: Boolean, continuation: Continuation<Any?>): Any?

    fun b(): VersionCoordinator

    fun h(requireLock: Boolean, continuation: Continuation<Any?>): Any?

    fun i(newData: Any?, updateCache: Boolean, continuation: Continuation<Any?>): Any?
}
