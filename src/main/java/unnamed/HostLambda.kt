package unnamed

import kotlin.coroutines.Continuation

/**
 * The graph's side of ChatSync (AccountActions code 1 hands it over as ChatSync's relay): kind 0
 * gives the id of the account the app works for, "" when none is known (the same key AccountActions
 * code 4 loads messages from).
 */
class HostLambda(
    private val graph: AppGraph,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : ContinuationDispatcher {

    override suspend fun accountId(): String = graph.accountSource.currentAccount()?.id ?: ""
}
