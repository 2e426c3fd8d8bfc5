package unnamed

import kotlin.coroutines.Continuation

/**
 * The key claims ChatSync makes through the graph's DeviceKeysApi before it opens an Olm session
 * with a peer (AccountActions code 1). Kind 0 (ChatSync's remoteSync) claims the peer's device keys
 * and gives ApiResult<List<ClaimedDevice>>; kind 1 (ChatSync's peerFetcher, asked first) gives the
 * whole ApiResult<KeyBundle>, the claimed keys with the peer's language.
 */
class HostSuspendLambda(
    private val graph: AppGraph,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (String) -> Any? {

    override suspend fun invoke(peer: String): Any? =
        when (kind) {
            0 -> graph.deviceKeysApi.claimKeys(peer)
            else -> graph.deviceKeysApi.requestKeyClaim(peer)
        }

    /** The same as invoke(peer), the form ChatSync calls. */
    suspend fun call(peer: String): Any? = invoke(peer)
}
