/*
 * Resolves and caches other users' public ids and display names for the signed-in session, and
 * lets that user set their own display name. Each public call first runs loadIdentity, which
 * reloads the per-user store and captures the current identity on a one-thread dispatcher.
 * Look-ups then go through the private memoize, so concurrent callers share one request, and
 * results are written back by storeIdentity, which drops them once the signed-in user has changed.
 * The current identity, both name sets and both map flows are read and changed on that dispatcher,
 * with mutex guarding cache checks and the counters. The IdentityCacheStore overrides expose the
 * same state, including a lock adapter over mutex and cells that replace the map flows.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class IdentityResolver(
    context: Context,
    internal val store: SessionManager,
    private val config: AppConfig,
    private val scope: CoroutineScope,
) : IdentityCacheStore {
    /**
     * Kept as a function value so the retry wait between look-up attempts goes through one place.
     */
    private val sleep: suspend (Long) -> Unit = { delay(it) }
    internal val appContext = context.applicationContext
    private val apiClient = config.baseUrl.toHttpUrl()
    /**
     * A single-thread view of IO, so every read and write of currentIdentity, the sets and the map
     * flows run one after another without extra locking.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    internal val mutex = Mutex()

    /**
     * Starts with no user until warmUp or a look-up loads the session identity.
     */
    internal var currentIdentity = Identity(null, 0L)
    /**
     * User ids known to be missing; storeIdentity removes an id once a user record for it arrives.
     */
    internal val reservedNames = LinkedHashSet<String>()
    internal val blockedNames = LinkedHashSet<String>()
    /**
     * In-flight requests keyed by identity and a look-up key such as "own" or "reverse:<id>"; each
     * entry removes itself when its request completes.
     */
    internal val pending = ConcurrentHashMap<Pair<Identity, String>, Deferred<IdentityChange?>>()
    /**
     * Incremented per registerName call, so storeIdentity can drop the result of an older call
     * that finished after a newer one started.
     */
    internal var sequence = 0L
    internal var attempts = 0

    /**
     * User id to public id; every change assigns a new map so collectors of primary see it.
     */
    internal val primaryState = MutableStateFlow<Map<String, String>>(emptyMap())
    val primary = primaryState.asStateFlow()
    internal val secondaryState = MutableStateFlow<Map<String, String>>(emptyMap())
    val secondary = secondaryState.asStateFlow()

    /**
     * One preferences file per user id, so one user's cached names stay apart from another's.
     */
    override fun prefsFor(userId: String): SharedPreferences =
        appContext.getSharedPreferences("public_identity_$userId", Context.MODE_PRIVATE)

    /**
     * Loads the store and the current identity ahead of the first look-up, on the same one-thread
     * dispatcher that look-ups use.
     */
    suspend fun warmUp() {
        withContext(dispatcher) {
            loadStore()
            store.identity().also { currentIdentity = it }
        }
    }

    /**
     * Fetches the signed-in user's own record; a missing user id or an empty response both become
     * Unavailable.
     */
    suspend fun resolveOwnIdentity(): IdentityChange {
        val identity = loadIdentity()
        if (identity.userId == null) throw RecognitionException(AuthErrorKind.Unavailable)
        return memoize(identity, "own") {
            store.fetchOwnUser(apiClient, identity)?.let { parseUser(it) }
        } ?: throw RecognitionException(AuthErrorKind.Unavailable)
    }

    /**
     * Returns null when the name is not a valid user id, nobody is signed in, the id is cached as
     * missing, or the fetch finds nothing; force skips the cache check and always fetches.
     */
    suspend fun reverseLookup(name: String, force: Boolean): IdentityChange? {
        val userId = normalizeUserId(name) ?: return null
        val identity = loadIdentity()
        if (identity.userId == null) return null
        // The lock covers only the cache check; the fetch below runs outside it so slow requests
        // do not block other callers.
        mutex.withLock {
            if (!force) {
                // Answer from the cache when the user is already known, or known to be missing.
                val (known, missing) = withContext(dispatcher) {
                    // A user counts as known when seen in a fetched record or when a display name
                    // is cached; the returned change may carry null fields for values never
                    // cached.
                    Pair(blockedNames.contains(userId) || secondaryState.value.containsKey(userId), reservedNames.contains(userId))
                }
                if (known) {
                    return IdentityChange(userId, primaryState.value[userId], secondaryState.value[userId])
                }
                if (missing) return null
            }
        }
        // A fetched user is written back to the caches, so the next non-forced call is answered
        // without a request.
        return memoize(identity, "reverse:$userId") {
            store.fetchUserById(apiClient, identity, userId)?.let { parseUser(it) }?.also { storeIdentity(identity, it) }
        }
    }

    /**
     * Refreshes every cached or missing user plus the given names, in parallel, and returns once
     * all have finished.
     */
    suspend fun syncNames(names: ArrayList<String>) {
        val identity = loadIdentity()
        if (identity.userId == null) return
        val current = mutex.withLock {
            withContext(dispatcher) {
                // Set addition drops duplicates, so an id both cached and passed in is fetched
                // once.
                primaryState.value.keys + secondaryState.value.keys + blockedNames + reservedNames + names
            }
        }
        coroutineScope {
            // Each failure is swallowed, so one bad look-up does not cancel the other refreshes.
            current.forEach { id -> launch { runCatching { reverseLookup(id, true) } } }
        }
    }

    /**
     * Sets the signed-in user's display name and caches the user record the server returns.
     */
    suspend fun registerName(name: String): IdentityChange {
        val normalized = name.trim()
        // The length limit applies after trimming, so "  Ann  " is checked as three characters; a
        // longer name throws IllegalArgumentException before any request.
        require(normalized.length <= 60)
        val identity = loadIdentity()
        val userId = identity.userId ?: throw RecognitionException(AuthErrorKind.Unavailable)

        // The sequence number taken here identifies this call; attempts counts calls still running
        // and is lowered in the finally block.
        val requestSequence = mutex.withLock {
            attempts++
            ++sequence
        }
        try {
            val payload = buildJsonObject {
                put("display_name", JsonPrimitive(normalized))
            }
            val path = listOf("v1", "me", "display-name")
            val response = withContext(Dispatchers.IO) {
                store.postJson(apiClient, identity, path, payload)
            }
            val result = parseUser(response)
            // A response for some other user is treated as a failure and is not cached.
            if (result.userId != userId) throw RecognitionException(AuthErrorKind.Unavailable)
            storeIdentity(identity, result, requestSequence)
            return result
        } finally {
            // NonCancellable lets the counter be lowered even when the caller was cancelled during
            // the request.
            withContext(NonCancellable) {
                mutex.withLock { attempts-- }
            }
        }
    }

    suspend fun resolveInput(input: String): IdentityChange {
        // Accepts a profile link, an app link, a public id or a user id.
        val query = run<IdentityQuery?> {
            var raw = input.trim()
            if (raw.contains("://")) {
                val uri = runCatching { URI(raw) }.getOrNull()
                // Links with a query, fragment, user info or explicit port are rejected outright.
                if (uri == null || uri.rawQuery != null || uri.rawFragment != null || uri.rawUserInfo != null || uri.port != -1) {
                    return@run null
                }
                // Only the two link forms are accepted; the rest of the path becomes the raw id,
                // and anything else returns null, which becomes Invalid.
                raw = if (uri.scheme.equals("https", true) && uri.host.equals("sampleapp.example", true) && uri.rawPath.startsWith("/u/")) {
                    uri.rawPath.removePrefix("/u/")
                } else if (uri.scheme.equals("sampleapp", true) && uri.host.equals("u", true)) {
                    uri.rawPath.removePrefix("/")
                } else return@run null
                // The id must be one path segment with no percent escapes.
                if (raw.contains('/') || raw.contains('%')) return@run null
            }

            // Spaces and dashes are dropped before the public id check, so "ab12-cd34" is tested
            // as "AB12CD34"; only ASCII input is tried.
            val code = raw.trim().filterNot { it.isWhitespace() || it == '-' }
            if (code.all { it.code <= 127 }) {
                val upper = code.uppercase()
                if (PUBLIC_ID_REGEX.matches(upper)) return@run PublicIdQuery(upper)
            }
            // Failing the public id form, the input is tried as a user id, then as a 26-character
            // ASCII code once spaces and dashes are removed.
            normalizeUserId(raw)?.let { return@run UserIdQuery(it) }
            val compact = raw.filterNot { it.isWhitespace() || it == '-' }
            if (compact.length == 26 && compact.all { it.code <= 127 }) {
                decodeCompactUserId(compact)?.let { UserIdQuery(it) }
            } else null
        } ?: throw RecognitionException(AuthErrorKind.Invalid)

        val identity = loadIdentity()
        val userId = identity.userId ?: throw RecognitionException(AuthErrorKind.Unavailable)
        // A public id is resolved by a shared request; a user id needs no request and takes only a
        // cached public id, with no display name.
        val change = when (query) {
            is PublicIdQuery -> memoize(identity, "forward:" + query.publicId) {
                store.fetchUserByPublicId(apiClient, identity, query.publicId)?.let { parseUser(it) }
            } ?: throw RecognitionException(AuthErrorKind.Unavailable)
            is UserIdQuery -> IdentityChange(query.userId, primaryState.value[query.userId], null)
        }
        // Checked after the look-up, so a result fetched while the session switched to another
        // user is discarded.
        val activeUserId = withContext(Dispatchers.IO) { store.currentUserId() }
        if (activeUserId != userId) throw RecognitionException(AuthErrorKind.Unavailable)
        // Resolving one's own id or link is reported as Self rather than returned.
        if (sameUserId(change.userId, userId)) throw RecognitionException(AuthErrorKind.Self)
        return change
    }

    // The store as IdentityCacheStore names it (SuspendDispatchLambda state 5 loads it, writeIdentity
    // writes it): the look-ups, the session, the current identity, the lock, both sets, both maps.
    override val subscriptions get() = pending
    override val identityProvider: IdentityProvider get() = store
    override var snapshot: StoreSnapshot
        get() = currentIdentity
        set(value) { currentIdentity = value }
    /**
     * Lets callers outside coroutines lock mutex: acquire either returns at once or returns the
     * suspension marker and resumes the given continuation later.
     */
    override val lock = object : SuspendLock {
        override fun acquire(continuation: ContinuationRef): Any? =
            (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(continuation)

        override fun release(owner: Any?) = mutex.unlock(owner)
    }
    override val entryCache get() = reservedNames
    override val lookupCache get() = blockedNames
    override val codeState = cellOf(primaryState)
    override val nameState = cellOf(secondaryState)

    @Suppress("UNCHECKED_CAST")
    private fun cellOf(state: MutableStateFlow<Map<String, String>>) = object : StateCell {
        override fun update(value: Any?) {
            state.value = value as Map<String, String>
        }

        override fun updateState(expected: Any?, value: Any?): Boolean {
            // A null expected value updates unconditionally; otherwise the update happens only
            // while the flow still holds the expected map.
            if (expected != null && state.value != expected) return false
            update(value)
            return true
        }
    }

    /**
     * Loads the public ids and names kept for the signed-in user when the owner changed since the
     * last load (at the warm-up after the start, else at the first look-up after a sign-in); the
     * previous owner's are dropped.
     */
    private suspend fun loadStore(): Any? = suspendCoroutineUninterceptedOrReturn { completion ->
        SuspendDispatchLambda(this, object : ContinuationRef, Continuation<Any?> by completion {}, 5).invokeSuspend(Unit)
    }

    /** The one-at-a-time context of the cached identity and both maps (RetryingFetcher). */
    internal val handlerContext: CoroutineContext get() = dispatcher

    /** The client of the authorized requests below; redirects are not followed. */
    internal val httpClient by lazy { OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build() }

    /** The API's base URL, which the authorized requests add their path to. */
    internal val baseUrl get() = apiClient

    /**
     * An authorized request of the signed-in [identity] to [path]: a GET, or a PUT of the JSON
     * [body]. It is sent only while the session still belongs to [identity]; a first 401 refreshes
     * the token once. 400 is Invalid, 404 Unknown, any other failure Unavailable. The request runs
     * on the caller's thread (AuthorizedUploadContinuation is its state machine).
     */
    internal suspend fun resolveInput(identity: Identity, path: List<String>, body: JsonObject?): JsonObject =
        suspendCoroutineUninterceptedOrReturn<JsonObject> { AuthorizedUploadContinuation(this, identity, path, body, null).g(null, it) }

    /** Waits [delayMs] before the next attempt of a look-up (RetryingFetcher). */
    internal suspend fun syncNames(delayMs: Long) = sleep(delayMs)

    /** Remembers that [userId] is known to be missing, while [identity] is still the current one. */
    internal fun memoize(identity: Identity, userId: String) {
        if (currentIdentity != identity) return
        reservedNames.add(userId)
    }

    // Shares one lazily started request per identity and key between concurrent callers.
    private suspend fun memoize(identity: Identity, key: String, block: suspend () -> IdentityChange?): IdentityChange? {
        val cacheKey = identity to key
        // Lazy, so a request that loses the race below is cancelled before it ever starts.
        val deferred = scope.async(start = CoroutineStart.LAZY) { block() }
        // putIfAbsent returns the request another caller already stored; only a newly stored
        // request registers its own removal on completion.
        val existing = pending.putIfAbsent(cacheKey, deferred) ?: deferred.also {
            it.invokeOnCompletion { pending.remove(cacheKey, deferred) }
        }
        // Every caller awaits the one stored request, so two calls with the same identity and key
        // share one fetch and one result.
        if (existing !== deferred) deferred.cancel()
        return existing.await()
    }

    /**
     * Makes sure the session is loaded on IO, then reloads the store and records the identity on
     * the one-thread dispatcher.
     */
    private suspend fun loadIdentity(): Identity {
        withContext(Dispatchers.IO) { store.ensureLoaded() }
        return withContext(dispatcher) {
            loadStore()
            store.identity().also { currentIdentity = it }
        }
    }

    /**
     * Writes are ignored when the signed-in user differs from the one the request was made for, or
     * when a newer registerName started unless overwrite is set.
     */
    internal suspend fun storeIdentity(
        identity: Identity,
        change: IdentityChange,
        requestSequence: Long? = null,
        overwrite: Boolean = false,
    ) {
        withContext(dispatcher) {
            if (currentIdentity.userId != identity.userId) return@withContext
            if (requestSequence != null && !overwrite && requestSequence != sequence) return@withContext
            val userId = change.userId
            // Marks the user as known and clears any earlier missing mark for it.
            blockedNames.add(userId)
            reservedNames.remove(userId)
            // A null public id or name leaves the cached value as it was rather than removing it.
            change.publicId?.let { publicId -> primaryState.value = primaryState.value + (userId to publicId) }
            change.displayName?.let { displayName -> secondaryState.value = secondaryState.value + (userId to displayName) }
        }
    }

    internal fun parseUser(user: JsonObject): IdentityChange {
        // The user id is read from "user_id", else "id", must be a string and must pass
        // normalizeUserId, or parsing fails as Unavailable.
        val userId = ((user["user_id"] ?: user["id"]) as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull
            ?.let { normalizeUserId(it) }
            ?: throw RecognitionException(AuthErrorKind.Unavailable)
        // A public id not made of exactly eight uppercase letters or digits is dropped rather than
        // failing the parse.
        val publicId = (user["public_id"] as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull
            ?.takeIf { Pattern.compile("[A-Z0-9]{8}").matcher(it).matches() }
        // Takes the first non-blank, trimmed name among the three keys, so {"display_name": "  ",
        // "name": " Ann "} gives "Ann".
        val displayName = listOf("displayName", "display_name", "name").firstNotNullOfOrNull { key ->
            (user[key] as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }
        }
        return IdentityChange(userId, publicId, displayName)
    }
}
