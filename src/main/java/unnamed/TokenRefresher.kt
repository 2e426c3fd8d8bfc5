/*
 * Keeps a cached account's access token usable, refreshing it through the AuthClient when it has
 * expired, and serializes cache reads, refreshes and writes behind refreshLock. Most suspend
 * methods take that lock, return early when offline or when nothing is cached, then either use the
 * stored access token or call validateEntry, which refreshes on the client's I/O dispatcher and
 * writes the new entry back, or clears cache and session. Several calls retry once with a forced
 * refresh when the first attempt reports InvalidRefresh. setSession publishes settings into two
 * StateFlows.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class TokenRefresher(
    val dispatchers: AuthClient,
    private val cacheStore: CacheStore,
    private val networkState: NetworkState
) {

    private val clock: ValueSupplier<Long> = CurrentTimeSupplier
    private val refreshLock = Mutex()
    /**
     * Only runWithLock takes this lock, always before refreshLock, so the two locks are acquired
     * in that order.
     */
    private val requestLock = Mutex()

    /**
     * Evaluated once at construction, so the initial token is null if the network state is offline
     * at that moment.
     */
    private val tokenState = MutableStateFlow(readCachedEntry()?.token)
    val tokenStateFlow: StateFlow<String?> = tokenState.asStateFlow()

    private val flagState = MutableStateFlow<Boolean?>(null)
    val flagStateFlow: StateFlow<Boolean?> = flagState.asStateFlow()

    var userSettings: UserSettings? = null
        private set

    fun readCachedEntry(): StoredAccount? {
        if (networkState.isOffline()) return null
        return cacheStore.read()
    }

    /**
     * withLock is inline, so the early returns leave this function and release the lock. Mutex is
     * not reentrant, so nothing run under it may call another locked method here.
     */
    suspend fun getAccessToken(): String? = refreshLock.withLock {
        if (networkState.isOffline()) return null
        val entry = cacheStore.read() ?: return null
        if (entry.isExpired(clock.get())) return validateEntry(entry, false) else return entry.accessToken
    }

    suspend fun resolveResult(): ResolveResult = refreshLock.withLock {
        if (networkState.isOffline()) return Empty
        val entry = cacheStore.read() ?: return Empty
        // A cached entry that is not expired gives Found(accessToken) without a network call. An
        // expired entry goes through loadEntry.
        return if (entry.isExpired(clock.get())) loadEntry(entry) else Found(entry.accessToken)
    }

    /**
     * After a failed refresh, a re-read of the cache tells the cases apart. If validateEntry
     * cleared the entry, the result is Empty. If it kept the entry, for example after a
     * non-InvalidRefresh failure, the result is Missing.
     */
    private suspend fun loadEntry(entry: StoredAccount): ResolveResult {
        val refreshed = validateEntry(entry, false)
        return when {
            refreshed != null -> Found(refreshed)
            cacheStore.read() == null -> Empty
            else -> Missing
        }
    }

    /**
     * block runs while refreshLock is held, so it must not call locked methods of this class. If
     * block returns InvalidRefresh, the token is refreshed once and block runs a second time. That
     * second result is returned as is.
     */
    suspend fun refreshState(block: suspend (String) -> ScreenKind): ScreenKind {
        var invalidScope = ScreenKind.InvalidRefresh
        refreshLock.withLock {
            if (networkState.isOffline()) return invalidScope
            val entry = cacheStore.read() ?: return invalidScope
            val currentAccesToken = when {
                entry.isExpired(clock.get()) -> validateEntry(entry, false)
                else -> entry.accessToken
            } ?: return resolveFailure()
            val firstValue = block(currentAccesToken)
            if (firstValue != invalidScope) {
                return firstValue
            } else {
                val loadedEntry = cacheStore.read() ?: return invalidScope
                // The refresh here is forced whatever the expiry time, because block has just
                // reported the token as invalid.
                val validated = validateEntry(loadedEntry, false)
                    ?: return resolveFailure()
                invalidScope = block(validated)
            }
        }
        return invalidScope
    }

    /**
     * The write happens only when the cached access token still equals token. A token that was
     * refreshed or cleared in the meantime is left alone.
     */
    fun updateSessionIfMatches(token: String, settings: UserSettings) {
        val entry = readCachedEntry()?.takeIf { it.accessToken == token } ?: return
        cacheStore.write(
            entry.copy(token = settings.userId)
        )
        setSession(settings)
    }

    fun setSession(settings: UserSettings?) {
        userSettings = settings
        // While offline, the token flow is null even when settings are given.
        tokenState.value = settings
            ?.takeUnless { networkState.isOffline() }
            ?.userId
        flagState.value = settings?.messageSound
    }

    /**
     * Unless force is set, cached userSettings are returned without a request. Only a result equal
     * to Error(InvalidRefresh) triggers the single retry with a refreshed token.
     */
    suspend fun fetchSession(force: Boolean): SettingsValue {
        val invalid = ScreenKind.InvalidRefresh
        refreshLock.withLock {
            if (networkState.isOffline()) return SettingsValue.Error(invalid)
            val entry = cacheStore.read() ?: return SettingsValue.Error(invalid)
            if (!force) {
                val settings = userSettings
                if (settings != null) return settings
            }
            var currentAccesToken = when {
                entry.isExpired(clock.get()) -> validateEntry(entry, false)
                else -> entry.accessToken
            } ?: return SettingsValue.Error(resolveFailure())
            var result = withContext(dispatchers.ioDispatcher) {
                dispatchers.fetchSettings(currentAccesToken)
            }
            if (result == SettingsValue.Error(invalid)) {
                val loadedEntry = cacheStore.read() ?: return SettingsValue.Error(invalid)
                currentAccesToken = validateEntry(loadedEntry, false)
                    ?: return SettingsValue.Error(resolveFailure())
                result = withContext(dispatchers.ioDispatcher) {
                    dispatchers.fetchSettings(currentAccesToken)
                }
            }
            if (result is UserSettings)
                updateSessionIfMatches(currentAccesToken, result)
            return result
        }
    }

    suspend fun runWithLock(action: suspend () -> Unit) {
        requestLock.withLock {
            // Nothing happens unless the network state reports offline. The cleanup runs under
            // refreshLock, while action runs outside it but still under requestLock.
            if (!networkState.isOffline()) return
            refreshLock.withLock {
                setSession(null)
                cacheStore.clear()
            }
            action()
            networkState.setPending(false)
            networkState.setActive(false)
        }
    }

    fun getCachedToken(): String? = readCachedEntry()?.token

    /**
     * pending is read before the submission and then set. If the submission ends in Transport,
     * pending stays true, so the next call reuses the stored access token without refreshing it.
     * Most failures end in clearSession and a null result.
     */
    suspend fun refreshToken(code: String): ScreenKind? = refreshLock.withLock {
        if (networkState.isOffline()) return null
        val pending = networkState.isPending()
        val entry = cacheStore.read()
        if (entry == null) {
            if (pending) {
                clearSession()
                return null
            }
            return ScreenKind.InvalidRefresh
        }
        // While a submission is pending, the stored access token is used without refreshing it first.
        val accessToken = when {
            !entry.isExpired(clock.get()) || pending -> entry.accessToken
            else -> validateEntry(entry, false)
        } ?: return resolveFailure()
        networkState.setPending(true)
        var outcome = withContext(dispatchers.ioDispatcher) {
            dispatchers.submitCode(accessToken, code)
        }
        if (outcome == ScreenKind.InvalidRefresh) {
            if (pending) {
                clearSession()
                return null
            }
            // keepSession is true because both failure paths below call clearSession themselves,
            // which also sets the network state active.
            val refreshed = cacheStore.read()?.let { validateEntry(it, true) }
            if (refreshed == null) {
                clearSession()
                return null
            }
            outcome = withContext(dispatchers.ioDispatcher) {
                dispatchers.submitCode(refreshed, code)
            }
            if (outcome == ScreenKind.InvalidRefresh) {
                clearSession()
                return null
            }
        }
        if (outcome == null) {
            clearSession()
            return null
        }
        // Transport leaves pending set. Any other non-null outcome clears it.
        if (outcome != ScreenKind.Transport) networkState.setPending(false)
        return outcome
    }

    suspend fun checkToken(token: String): String? = refreshLock.withLock {
        val entry = readCachedEntry() ?: return null
        // A differing cached token means another call already refreshed it, so that token is
        // returned without a new refresh. Offline or empty cache gives null through
        // readCachedEntry.
        if (entry.accessToken != token) return entry.accessToken
        return validateEntry(entry, false)
    }

    suspend fun refreshFromRemote(token: String): ResolveResult = refreshLock.withLock {
        if (networkState.isOffline()) return Empty
        val entry = cacheStore.read() ?: return Empty
        // Same token check as checkToken. A matching token goes through loadEntry, giving Found,
        // Empty or Missing.
        if (entry.accessToken != token) return Found(entry.accessToken)
        return loadEntry(entry)
    }

    suspend fun exchangeCredentials(
        login: String,
        password: String
    ): TokenResult = refreshLock.withLock {
        if (networkState.isOffline())
            return TokenResult.Failure(ScreenKind.Rejected, null)
        val result = withContext(dispatchers.ioDispatcher) {
            dispatchers.requestTokens(login, password)
        }
        // A failure leaves the cache untouched. A success replaces any earlier entry and resets
        // the session and pending flag.
        when (result) {
            is TokenResult.Failure -> Unit
            is TokenResult.Success -> {
                setSession(null)
                networkState.setPending(false)
                cacheStore.write(TokenMapper.map(result.tokens, login, clock.get()))
            }
        }
        return result
    }

    suspend fun invalidateSession() {
        // The stored sessionId is captured and the state cleared under the lock. The revoke
        // request then runs after the lock is released.
        val sessionId = refreshLock.withLock {
            val entry = cacheStore.read()
            val storedId = entry?.sessionId
            setSession(null)
            cacheStore.clear()
            storedId
        }
        if (sessionId != null) {
            withContext(dispatchers.ioDispatcher) {
                dispatchers.revokeSession(sessionId)
            }
        }
    }

    /**
     * Takes no lock itself. refreshToken calls it while holding refreshLock.
     */
    fun clearSession() {
        setSession(null)
        networkState.setActive(true)
        cacheStore.clear()
    }

    // With keepSession set, a failed refresh leaves the stored session for the caller to clear.
    private suspend fun validateEntry(entry: StoredAccount, keepSession: Boolean): String? {
        // Once the clock reaches expiresAt, for example clock 1000 with expiresAt 1000, no refresh
        // is attempted and null is returned.
        if (clock.get() >= entry.expiresAt) {
            if (!keepSession) {
                setSession(null)
                cacheStore.clear()
            }
            return null
        }
        val result = withContext(dispatchers.ioDispatcher) {
            dispatchers.refreshTokens(entry.sessionId)
        }
        return when (result) {
            is TokenResult.Success -> {
                val mappedTokens = TokenMapper.map(result.tokens, entry.email, clock.get())
                // The new entry keeps the old entry's token field and replaces only what the
                // mapper produced.
                val edited = mappedTokens.copy(token = entry.token)
                cacheStore.write(edited)
                edited.accessToken
            }
            is TokenResult.Failure -> {
                // Only InvalidRefresh clears the stored session. Other failures keep the entry, so
                // callers see Missing or Transport rather than Empty.
                if (result.kind == ScreenKind.InvalidRefresh && !keepSession) {
                    setSession(null)
                    cacheStore.clear()
                }
                null
            }
        }
    }

    /**
     * A null cache means the session was cleared (InvalidRefresh). A remaining entry means the
     * refresh failed for another reason (Transport).
     */
    private fun resolveFailure(): ScreenKind {
        val storedAccount = cacheStore.read()
        return when (storedAccount) {
            null -> ScreenKind.InvalidRefresh
            else -> ScreenKind.Transport
        }
    }
}
