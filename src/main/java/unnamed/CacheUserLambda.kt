package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a fetched [user] in the api's cache. With [self] it is the account's own profile: it
 * replaces the cached one only if no local change started since [stamp] was read, so a stale
 * reply never overwrites a newer local edit.
 */
class CacheUserLambda(
    private val user: UserProfile,
    private val api: UserApi,
    private val account: AccountRef,
    private val stamp: Long?,
    private val self: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        api.users[user.id] = user
        if (self && user.id == account.id && stamp != null && api.pendingStamp == stamp && api.pendingState == 0) {
            api.currentUser = user
        }
    }
}
