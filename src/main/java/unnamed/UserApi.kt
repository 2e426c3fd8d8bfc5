package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonObject

/**
 * The server's user endpoints: the account's own profile (GET v1/me) and the lookup of another
 * user by public id (GET v1/users/by-public-id/{id}). Fetched users are kept in [users]; the
 * account's own profile in [currentUser].
 */
class UserApi(@JvmField val client: AuthClient) {
    // Guards pendingStamp and pendingState.
    @JvmField
    val lock = iu2()

    // Stamp of the cached own profile; a fetch started under this stamp may replace it.
    @JvmField
    @Volatile
    var pendingStamp: Long? = 0L

    // Nonzero while a local change of the own profile is under way; a fetch then is not cached.
    @JvmField
    @Volatile
    var pendingState: Int = 0

    // One-at-a-time context for the cache writes.
    @JvmField
    val cacheContext: CoroutineContext = Dispatchers.IO.limitedParallelism(1)

    @JvmField
    val users: MutableMap<String, UserProfile> = ConcurrentHashMap()

    @JvmField
    @Volatile
    var currentUser: UserProfile? = null

    /** The account's own profile from v1/me; it must be the same account and carry a public id. */
    suspend fun fetchCurrentUser(account: AccountRef): UserProfile =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            SuspendTaskLambda(this, account, null).invoke(continuation)
        } as UserProfile

    /** The user with [publicId]; the reply must carry the same public id. */
    suspend fun findUser(account: AccountRef, publicId: PublicId): UserProfile =
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            SuspendTaskLambda(this, account, publicId, null, 3).invoke(continuation)
        } as UserProfile

    companion object {
        private val PUBLIC_ID = kotlin.text.Regex("[A-Z0-9]{8}")

        /** A user from the server's JSON: "id" (or "user_id"), "public_id", "display_name". */
        @JvmStatic
        fun parseUser(json: JsonObject): UserProfile {
            val id = AuthClient.stringField(json, "id") ?: AuthClient.stringField(json, "user_id")
            if (id == null || !AuthClient.UUID_PATTERN.matches(id)) {
                throw ApiException(ApiError.Unavailable)
            }
            val publicId = AuthClient.stringField(json, "public_id")?.takeIf { PUBLIC_ID.matches(it) }
            val displayName = AuthClient.stringField(json, "display_name")?.trim()?.takeIf { it.isNotEmpty() }
            return UserProfile(id, publicId, displayName)
        }

        /**
         * Keeps [user] in the cache of [api], on its cache context. Set bits of [mask] take the
         * defaults: 4 no stamp, 8 not the account's own profile.
         */
        @JvmStatic
        fun storeUser(api: UserApi, account: AccountRef, user: UserProfile, stamp: Long?, continuation: Continuation<*>, mask: Int): Any? {
            val usedStamp = if (mask and 4 != 0) null else stamp
            val self = mask and 8 == 0
            return w76.d(api.cacheContext, CacheUserLambda(user, api, account, usedStamp, self, null), continuation)
        }
    }
}
