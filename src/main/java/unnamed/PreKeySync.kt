/*
 * Keeps this device's key registration with the key server in step with the local key store and
 * the profile store, and publishes each outcome through a state flow. The entry points syncKeys,
 * refresh and runWithSession all run under one mutex. fetchAndSync first checks that the stored
 * profile and recovery data still belong to the signed-in account. It then either uploads prekeys
 * for a recorded device that lacks them, or registers fresh identity keys through sendSignedKey,
 * which continues into syncOneTimeKeys. Server errors go through handleResult, ensureSession and
 * handleState, which reduce them to SignedOut, AccountChanged or Failed with a retry flag.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
// The key sync's names for the key server's answers (DeviceKeysApi.mapErrorResult).
import unnamed.ErrorResult as ApiError
import unnamed.ErrorResult.AUTH as Unauthorized
import unnamed.ErrorResult.FORBIDDEN as DeviceMismatch
import unnamed.ErrorResult.NOT_FOUND_RETRY as UnknownDevice
import unnamed.ErrorResult.IDENTITY_RETIRED as ReauthRequired
import unnamed.ErrorResult.CONFLICT as Conflict
import unnamed.ErrorResult.BAD_REQUEST as InvalidKey
import unnamed.ErrorResult.BAD_REQUEST as RequestRejected
import unnamed.ErrorResult.RETRY as TransientError
import unnamed.ErrorResult.SERVER as ServerError
import unnamed.ErrorResult.KEY_ALREADY_USED as KeyRejected
import unnamed.ErrorResult.DEVICE_LIMIT as FatalError
import unnamed.KeyPairStrings as SignedKey
import unnamed.SyncEvent.*
import unnamed.SyncFailure.*
import unnamed.SyncResult.*

class PreKeySync(
    account: DeviceKeyStore,
    val api: DeviceKeysApi,
    val store: ProfileStore,
    val keyStoreProvider: () -> Any?,
    val userIdProvider: () -> Any?,
    val sessionProvider: () -> Any?,
    val taskRunner: Invokable,
    val onDeviceChanged: () -> Any?,
    val resetHandler: () -> Any?,
    val errorHandler: () -> Any?,
    val cleanupHandler: () -> Any?
) {
    // Holds the latest sync state and starts at SyncIdle. The emit helpers overwrite it, so
    // observers only ever see the most recent outcome.
    val events = MutableStateFlow<Any>(SyncIdle)
    // A read-only view of events for observers.
    val eventScope: StateFlow<Any> = events.asStateFlow()
    // The result of the run that syncKeys is currently performing. It is non-null only while an
    // owner run is active and is read and written only while holding lock.
    var pendingDeferred: CompletableDeferred<SyncResult>? = null
    // The account name captured at the start of a sync. Later checks compare it with
    // userIdProvider to detect that the account changed mid-sync; null turns those checks off.
    var accountName: String? = null

    // The time source for the retry window in ensureSession, where it is compared directly with
    // the recovery record's startedAt.
    val clock: () -> Long = CurrentTimeSupplier::get

    // Takes no lock itself; syncKeys and refresh call it while holding mutex. Crypto and storage
    // exceptions become results here, and anything else propagates. With refreshName false, the
    // accountName already captured by refresh is kept.
    suspend fun fetchAndSync(refreshName: Boolean): SyncResult {
        // The cleanupHandler value is what records' email is compared against, so it acts as the
        // signed-in account id; null means signed out, and the method stops before any storage
        // read.
        val userId = (cleanupHandler() as String?) ?: run {
            this.emitDone()
            return SignedOut
        }

        if (refreshName) {
            this.accountName = userIdProvider() as String?
        }

        try {
            val record = this.fetchPending()

            val name = this.accountName
            // The name changed since accountName was captured, for example by another sync or by
            // refresh.
            if ((name != null) && userIdProvider() as String? != name) {
                this.emitFailed()
                return AccountChanged
            }

            // A stored record that belongs to another account is never uploaded for.
            if (record != null && !this.matchesAccount(record)) {
                this.emitFailed()
                return AccountChanged
            }

            // Cancellation is rethrown so that a cancelled coroutine is not reported as a storage
            // failure.
            val session = try {
                this.store.readRecovery()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw StorageException(e)
            }
            // A pending recovery takes priority over key upload: the session is re-established
            // first, with reauthentication allowed.
            if (session != null && session.pending) {
                return ensureSession(session.email, true, ReauthRequired)
            }

            this.events.value = SyncUploading
            // prepareKeys receives true only when no device has been recorded yet.
            this.getKeyStore().prepareKeys(record == null)

            // A recorded device whose signed prekeys were never uploaded gets them uploaded. With
            // no record, or with the flag already set, new identity keys are registered instead.
            return if ((record != null) && !record.signedPrekeysUploaded) {
                this.uploadPreKeys(record)
            } else {
                this.sendSignedKey(userId, true)
            }
        } catch (e: CryptoUnavailableException) {
            this.events.value = SyncUnavailable
            return Unavailable
        } catch (e: CryptoStateException) {
            // The Blocked result and the SyncBlocked event both carry the state from the
            // exception.
            val state = e.state
            val blocked = Blocked(state)
            this.events.value = SyncBlocked(state)
            return blocked
        } catch (e: CryptoIntegrityException) {
            // These crypto and storage failures are all reported as not retryable.
            return emitResult(IntegrityFailure, false)
        } catch (e: CryptoKeyException) {
            return emitResult(KeyFailure, false)
        } catch (e: CryptoException) {
            return emitResult(CryptoFailure, false)
        } catch (e: StorageException) {
            return emitResult(StorageFailure, false)
        }
    }

    // Returns the stored profile, or null when no device is recorded. Every non-cancellation error
    // is wrapped in StorageException, so that one catch in fetchAndSync or refresh covers it.
    fun fetchPending(): KeyState? =
        try {
            this.store.readProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw StorageException(e)
        }

    // True only if record.email equals the current cleanupHandler value and both names agree. For
    // example, with email equal to the current value, userId "a", a current name "a" and
    // accountName null, the result is true. If the current name is "b", the result is false.
    fun matchesAccount(record: KeyState): Boolean {
        val ownerId = record.email
        val ownerName = record.userId

        if (ownerId == this.cleanupHandler()) {
            // A null userId on the record or a null accountName skips that comparison.
            return (ownerName == null || userIdProvider() as String? == ownerName) && (this.accountName == null || userIdProvider() as String? == this.accountName)
        }

        return false
    }

    // Makes up to three attempts, each with newly generated keys. Every attempt must produce one
    // fallback key and exactly 100 one-time keys before anything is sent.
    suspend fun uploadPreKeys(record: KeyState): SyncResult {
        if (this.cleanupHandler() == null) {
            this.emitDone()
            return SignedOut
        }

        val name = userIdProvider() as String?
        if (!this.matchesAccount(record)) {
            this.emitFailed()
            return AccountChanged
        }

        // up to three attempts with freshly generated keys
        for (attempt in 0 until 3) {
            // Fresh keys are generated on every pass, so a retry never resends keys that were
            // rejected or discarded.
            val keyPair = getKeyStore().generatePreKeys()

            val fallbackKey = keyPair.fallbackKey
            val keys = keyPair.oneTimeKeys
            // A missing fallback key or a wrong count ends the upload at once as a KeyFailure,
            // with no further attempt.
            if (fallbackKey == null) {
                return this.emitResult(KeyFailure, false)
            }

            if (keys.size != 100) {
                return emitResult(KeyFailure, false)
            }

            // this is the fallback key
            val fallbackK = SignedKey(fallbackKey, getKeyStore().signPrekey(fallbackKey, true))
            // these are the one-time keys
            val oneTimeKeys = keys.map { key -> SignedKey(key, getKeyStore().signPrekey(key, false)) }

            // If staging fails, no request is sent and the loop moves on to the next attempt.
            if (getKeyStore().stagePreKeys(keyPair)) {
                // Invalid keys never reach the network. They become an InvalidKey failure and go
                // through the same failure handling as a server error.
                val result: ApiResult<*> = if (DeviceKeysApi.isValidKey(fallbackK) && oneTimeKeys.size <= 100 &&
                    oneTimeKeys.all { DeviceKeysApi.isValidKey(it) }
                ) {
                    // Sends a PUT to the device's "prekeys" path with a body holding fallback_key
                    // and a one_time_keys array of signed keys.
                    val url = this.api.devicesUrl(record.deviceId, "prekeys")
                    val body = LinkedHashMap<String, JsonElement>()
                    body["fallback_key"] = DeviceKeysApi.toJson(fallbackK)
                    body["one_time_keys"] = JsonArray(oneTimeKeys.map { DeviceKeysApi.toJson(it) })
                    this.api.request("PUT", url, JsonObject(body), true, true, ApiResponseParser(this.api, 2))
                } else {
                    ApiFailure(InvalidKey)
                }

                when (result) {
                    is ApiFailure -> {
                        val error = result.error
                        // InvalidKey is the same BAD_REQUEST entry as RequestRejected, which is in
                        // fatalStates. So a locally rejected key also resets the identity and
                        // reports a retryable failure.
                        if (error in fatalStates) {
                            getKeyStore().resetIdentity()
                            return emitResult(ApiErrorFailure(error), true)
                        }
                        // The staged keys are discarded before any other handling. If they cannot
                        // be discarded, the upload ends.
                        if (!getKeyStore().discardPreKeys(keyPair)) {
                            return emitResult(RetriesExhausted, false)
                        }
                        // The account is checked again after the network call, because it may have
                        // signed out or changed while the request was in flight. The name captured
                        // before the loop is compared too.
                        if (this.cleanupHandler() == null) {
                            this.emitDone()
                            return SignedOut
                        }
                        if (!this.matchesAccount(record) || userIdProvider() as String? != name) {
                            this.emitFailed()
                            return AccountChanged
                        }
                        // Errors other than Conflict are routed through handleResult with
                        // reauthentication allowed.
                        if (error != Conflict) {
                            return handleResult(error, true)
                        }
                        // On Conflict, a successful recovery lets the loop try again with new
                        // keys. Otherwise errorHandler runs and handleState reports Conflict,
                        // which is not in retryStates, so retry is false.
                        if (!getKeyStore().recoverPreKeys(keyPair)) {
                            errorHandler()
                            return handleState(error)
                        }
                    }
                    is ApiSuccess -> {
                        val response = result.value as UploadResponse
                        // A short count or a partial flag triggers resetHandler, but the upload
                        // still counts as done.
                        if (response.keyCount != 100 || response.partial) {
                            resetHandler()
                        }
                        // If marking the keys fails, the loop makes another attempt. If it
                        // succeeds, the profile is saved with the uploaded flag set and the
                        // current name.
                        if (getKeyStore().markPreKeysUploaded(keyPair)) {
                            storeDevice(record.copy(signedPrekeysUploaded = true, userId = name))
                            return emitNoDevice(record.deviceId)
                        }
                    }
                }
            }
        }

        // Reached when all three attempts were skipped or ended in a retried Conflict.
        return emitResult(RetriesExhausted, false)
    }

    // Reports that the stored data or the name no longer matches the signed-in account.
    fun emitFailed() {
        this.events.value = SyncMismatch
    }

    fun emitDone() {
        this.events.value = SyncSignedOut
    }

    // The returned Failed and the published SyncFailed carry the same reason and retry flag.
    fun emitResult(reason: SyncFailure, retry: Boolean): Failed {
        val failed = Failed(reason, retry)
        this.events.value = SyncFailed(reason, retry)
        return failed
    }

    // Holds mutex for the whole run, including fetchAndSync, so it cannot overlap syncKeys or
    // runWithSession. Unlike fetchAndSync, it also rejects a recovery record that belongs to
    // another account even when that record is not pending.
    suspend fun refresh(): SyncResult {
        return this.mutex.withLock {
            if (cleanupHandler() as String? == null) {
                this.emitDone()
                return SignedOut
            }

            // accountName is captured here, and fetchAndSync(false) below keeps this value.
            this.accountName = userIdProvider() as String?
            try {
                val record = this.fetchPending()
                if (record != null && !this.matchesAccount(record)) {
                    this.emitFailed()
                    return AccountChanged
                }

                val session = try {
                    this.store.readRecovery()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    throw StorageException(e)
                }
                if (session != null) {
                    // A recovery record's email and user must both match the signed-in account
                    // before any sync starts.
                    if (session.email != cleanupHandler()) {
                        this.emitFailed()
                        return AccountChanged
                    }
                    val name = session.user
                    if (name != null && name != userIdProvider() as String?) {
                        this.emitFailed()
                        return AccountChanged
                    }
                }
            } catch (e: StorageException) {
                // Only storage errors from these checks are caught here; fetchAndSync handles its
                // own.
                return emitResult(StorageFailure, false)
            }

            fetchAndSync(false)
        }
    }

    // Re-uploads only the signed fallback key for deviceId. It uses the given key, or the key
    // store's current fallback key when none is given. Storage errors from fetchPending propagate
    // to the caller.
    suspend fun uploadKeys(deviceId: String, reauthenticate: Boolean, fallbackKey: String?): SyncResult {
        if (this.cleanupHandler() == null) {
            this.emitDone()
            return SignedOut
        }

        val record = this.fetchPending()
        if (record != null && !this.matchesAccount(record)) {
            this.emitFailed()
            return AccountChanged
        }

        val sk = fallbackKey ?: getKeyStore().currentFallbackKey()
        val signedKey = SignedKey(sk, getKeyStore().signPrekey(sk, true))

        // On success, the device is reported as synced. Failures go to handleResult with the
        // caller's reauthenticate flag.
        return when (val result = this.api.uploadFallbackKey(deviceId, signedKey)) {
            is ApiSuccess -> emitNoDevice(deviceId)
            is ApiFailure -> this.handleResult(result.error, reauthenticate)
        }
    }

    // Uploads the bundle's fallback key and one-time keys for deviceId, making up to three
    // attempts. Between attempts, bundle is replaced by a reset identity or by a replacement sized
    // from the server's count. With confirm true, a successful upload is followed by fetchSession
    // to check the server's remaining count.
    suspend fun syncOneTimeKeys(deviceId: String, keys: AccountKeys, reauthenticate: Boolean, confirm: Boolean): SyncResult {
        var bundle = keys

        // up to three attempts, each one with the current key bundle
        for (attempt in 0 until 3) {
            val keyList = bundle.oneTimeKeys

            // More than 100 keys is a KeyFailure with nothing sent.
            if (keyList.size > 100) {
                return this.emitResult(KeyFailure, false)
            }

            val fallbackKey = bundle.fallbackKey
            // The fallback key is uploaded first on every attempt that has one. A failure there
            // ends the whole sync through handleResult.
            if (fallbackKey != null) {
                val signedKey = SignedKey(fallbackKey, getKeyStore().signPrekey(fallbackKey, true))
                when (val result = this.api.uploadFallbackKey(deviceId, signedKey)) {
                    is ApiFailure -> return handleResult(result.error, reauthenticate)
                    is ApiSuccess -> {}
                }
            }

            // With no one-time keys, the upload step is skipped and the bundle goes straight to
            // marking.
            if (keyList.isNotEmpty()) {
                val oneTimeKeys = keyList.map { key -> SignedKey(key, getKeyStore().signPrekey(key, false)) }
                // If staging fails, a new identity bundle is made and the next attempt starts
                // without sending.
                if (!getKeyStore().stagePreKeys(bundle)) {
                    bundle = getKeyStore().resetIdentity()
                    continue
                }

                val result: ApiResult<*> = if (oneTimeKeys.size <= 100 && oneTimeKeys.isNotEmpty() &&
                    oneTimeKeys.all { DeviceKeysApi.isValidKey(it) }
                ) {
                    // Sends a POST to the device's "one-time-keys" path with a body holding a
                    // "keys" array.
                    val url = this.api.devicesUrl(deviceId, "one-time-keys")
                    val body = LinkedHashMap<String, JsonElement>()
                    body["keys"] = JsonArray(oneTimeKeys.map { DeviceKeysApi.toJson(it) })
                    this.api.request("POST", url, JsonObject(body), true, true, StatusResponseParser(1))
                } else {
                    ApiFailure(InvalidKey)
                }

                if (result is ApiFailure) {
                    val error = result.error
                    if (error in fatalStates) {
                        getKeyStore().resetIdentity()
                        return emitResult(ApiErrorFailure(error), true)
                    }
                    // The staged keys are discarded before the error is examined, as in
                    // uploadPreKeys.
                    if (!getKeyStore().discardPreKeys(bundle)) {
                        return emitResult(RetriesExhausted, false)
                    }
                    if (error != Conflict) {
                        return handleResult(error, reauthenticate)
                    }
                    // On Conflict, the bundle is marked uploaded and the server's device list
                    // decides what to send next.
                    if (!getKeyStore().markPreKeysUploaded(bundle)) {
                        return emitResult(RetriesExhausted, false)
                    }
                    when (val devices = this.api.fetchDevices()) {
                        is ApiFailure -> return handleState(devices.error)
                        is ApiSuccess -> {
                            // If the server no longer lists this device, only the fallback key
                            // from the original keys argument is re-uploaded.
                            val device = (devices.value as Iterable<KeysStatusResult>).firstOrNull { it.deviceId == deviceId }
                                ?: return uploadKeys(deviceId, reauthenticate, keys.fallbackKey)
                            // The server's remaining count sizes the replacement bundle. For
                            // example, a count of 60 gives whatever replacementPreKeys(60)
                            // returns, and null means nothing needs topping up.
                            bundle = getKeyStore().replacementPreKeys(device.oneTimeKeysRemaining)
                                ?: return emitNoDevice(deviceId)
                            continue
                        }
                    }
                }
            }

            // If the saved record is for this device and already flagged as uploaded, it is
            // rewritten with accountName.
            if (getKeyStore().markPreKeysUploaded(bundle)) {
                val record = fetchPending()
                if (record != null && record.deviceId == deviceId && record.signedPrekeysUploaded) {
                    storeDevice(record.copy(userId = accountName))
                }
                // fetchSession calls back here with confirm false, so the confirmation round
                // happens at most once.
                if (!confirm) {
                    return emitNoDevice(deviceId)
                }
                return fetchSession(deviceId, reauthenticate, bundle.fallbackKey)
            }
            // If marking fails, the next attempt uses a newly reset identity bundle.
            bundle = getKeyStore().resetIdentity()
        }

        return this.emitResult(RetriesExhausted, false)
    }

    // Publishes SyncComplete and returns Synced for the same device id.
    fun emitNoDevice(deviceId: String): Synced {
        val synced = Synced(deviceId)
        this.events.value = SyncComplete(deviceId)
        return synced
    }

    // Runs fetchAndSync(true) once for all concurrent callers. The first caller becomes the owner;
    // the others await its deferred. A waiter gets null only when the owner's run ended in
    // cancellation while the waiter itself is still active.
    suspend fun syncKeys(): SyncResult? {
        // concurrent callers wait for the sync that is already running
        val deferred = CompletableDeferred<SyncResult>()
        // A plain monitor is enough here because the critical section never suspends.
        val (isOwner, current) = synchronized(lock) {
            val existing = this.pendingDeferred
            if (existing != null) {
                false to existing
            } else {
                this.pendingDeferred = deferred
                true to deferred
            }
        }

        if (!isOwner) {
            return try {
                current.await()
            } catch (e: CancellationException) {
                // If this waiter was itself cancelled, ensureActive rethrows. Otherwise the
                // cancellation came from the owner, and null tells pollResult to try again.
                coroutineContext.ensureActive()
                null
            }
        }

        try {
            // Holds the mutex, so an active refresh or runWithSession finishes before this run
            // starts.
            val result = mutex.withLock { fetchAndSync(true) }
            deferred.complete(result)
            return result
        } catch (e: Throwable) {
            // The slot is cleared before completing exceptionally, so callers that arrive
            // afterwards start a new run instead of joining the failed one.
            synchronized(lock) {
                if (this.pendingDeferred === deferred) {
                    this.pendingDeferred = null
                }
            }
            deferred.completeExceptionally(e)
            throw e
        } finally {
            // The identity check stops this block from clearing a newer run's deferred that was
            // installed after this one released the slot.
            synchronized(lock) {
                if (this.pendingDeferred === deferred) {
                    this.pendingDeferred = null
                }
            }
        }
    }

    // Repeats syncKeys until a result arrives. A null result only means the run that was joined
    // was cancelled, and ensureActive stops the loop once this coroutine is cancelled.
    suspend fun pollResult(): SyncResult {
        while (true) {
            coroutineContext.ensureActive()
            val result = syncKeys()
            if (result != null) return result
        }
    }

    // UnknownDevice and ReauthRequired may lead to ensureSession. Every other error goes straight
    // to handleState. UnknownDevice also ends in handleState when there is no record, when the
    // device list fails, or when the server still lists the stored device id.
    suspend fun handleResult(error: ApiError, reauthenticate: Boolean): SyncResult {
        if (error == UnknownDevice || error == ReauthRequired) {
            if (this.cleanupHandler() == null) {
                this.emitDone()
                return SignedOut
            }
            val record = this.fetchPending()
            if (record != null && !this.matchesAccount(record)) {
                this.emitFailed()
                return AccountChanged
            }
        }

        if (error == UnknownDevice) {
            val record = this.fetchPending() ?: return this.handleState(error)
            when (val devices = this.api.fetchDevices()) {
                is ApiFailure -> return this.handleState(devices.error)
                is ApiSuccess -> {
                    // A device the server still lists is reported through handleState.
                    // UnknownDevice is in retryStates, so that result is retryable.
                    if ((devices.value as Iterable<KeysStatusResult>).any { it.deviceId == record.deviceId }) {
                        return this.handleState(error)
                    }
                }
            }
        }

        if (error != UnknownDevice && error != ReauthRequired) {
            return this.handleState(error)
        }

        // The stored record's email replaces the signed-in id when present. The match checks above
        // make the two normally equal.
        var userId = (cleanupHandler() as String?) ?: run {
            this.emitDone()
            return SignedOut
        }
        val ownerId = this.fetchPending()?.email
        if (ownerId != null) {
            userId = ownerId
        }
        return ensureSession(userId, reauthenticate, error)
    }

    // Reads the server's device list to decide whether more one-time keys are needed. A missing
    // device leads to a fallback-key upload. A count of 20 or more is synced as is. For example, a
    // count of 5 requests preKeysForCount(5) and uploads the result with confirm false.
    suspend fun fetchSession(deviceId: String, reauthenticate: Boolean, fallbackKey: String?): SyncResult {
        return when (val devices = this.api.fetchDevices()) {
            is ApiSuccess -> {
                val device = (devices.value as Iterable<KeysStatusResult>).firstOrNull { it.deviceId == deviceId }
                    ?: return this.uploadKeys(deviceId, reauthenticate, fallbackKey)

                val count = device.oneTimeKeysRemaining
                if (count >= 20) {
                    return this.emitNoDevice(deviceId)
                }

                val bundle = getKeyStore().preKeysForCount(count) ?: return this.emitNoDevice(deviceId)
                this.syncOneTimeKeys(deviceId, bundle, reauthenticate, false)
            }
            is ApiFailure -> this.handleState(devices.error)
        }
    }

    // Re-establishes the session for userId before identity keys are registered again. It returns
    // AccountChanged if the signed-in id, the stored record, the name or a pending recovery record
    // disagree. Without reauthenticate, it ends in handleState.
    suspend fun ensureSession(userId: String, reauthenticate: Boolean, error: ApiError): SyncResult {
        val currentUserId = (cleanupHandler() as String?) ?: run {
            this.emitDone()
            return SignedOut
        }

        val record = this.fetchPending()
        if ((currentUserId == userId) && (record == null || this.matchesAccount(record))) {
            val name = userIdProvider() as String?
            val savedName = this.accountName
            if (savedName != null && name != savedName) {
                this.emitFailed()
                return AccountChanged
            }

            val pendingSync = try {
                this.store.readRecovery()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw StorageException(e)
            }
            if (pendingSync != null && pendingSync.pending) {
                if (pendingSync.email != userId) {
                    this.emitFailed()
                    return AccountChanged
                }

                val sessionName = pendingSync.user

                if (sessionName != null && sessionName != name) {
                    this.emitFailed()
                    return AccountChanged
                }
            }

            if (reauthenticate) {
                val now = clock()
                if (pendingSync != null && !pendingSync.pending) {
                    val lastAttempt = pendingSync.startedAt
                    // don't retry too soon after the last attempt
                    if (now >= lastAttempt && now - lastAttempt < 86400000L) {
                        return this.emitResult(ApiErrorFailure(error), true)
                    }
                }
                try {
                    // A false result from the task becomes a retryable failure for the original
                    // error.
                    if (!(taskRunner(SessionTask(this, userId, name, pendingSync, sessionProvider, 2)) as Boolean)) {
                        return this.emitResult(ApiErrorFailure(error), true)
                    }
                } catch (e: AccountMismatchException) {
                    this.emitFailed()
                    return AccountChanged
                } catch (e: CancellationException) {
                    throw e
                } catch (e: StorageException) {
                    throw e
                } catch (e: Exception) {
                    // Unknown exceptions are wrapped in CryptoException with their cause, so
                    // fetchAndSync reports them as CryptoFailure. Crypto, storage and cancellation
                    // exceptions pass through unchanged.
                    if (e !is CryptoUnavailableException && e !is CryptoStateException && e !is CryptoIntegrityException &&
                        e !is CryptoKeyException && e !is CryptoException
                    ) {
                        val wrapped = CryptoException()
                        wrapped.initCause(e)
                        throw wrapped
                    }
                    throw e
                }
                // Passes reauthenticate false, so a second ReauthRequired from registration ends
                // in handleState instead of starting another session task.
                return sendSignedKey(userId, false)
            }

            return this.handleState(error)
        } else {
            this.emitFailed()
            return AccountChanged
        }
    }

    // Unauthorized means signed out and DeviceMismatch means the account changed. Any other error
    // fails, with retry true only for retryStates. For example, TransientError gives true and
    // Conflict gives false.
    fun handleState(error: ApiError): SyncResult {
        when (error) {
            Unauthorized -> {
                this.emitDone()
                return SignedOut
            }
            DeviceMismatch -> {
                this.emitFailed()
                return AccountChanged
            }
            else -> Unit
        }

        return this.emitResult(ApiErrorFailure(error), error in retryStates)
    }

    // Resets the identity and registers its curve25519 and ed25519 keys with a POST to the base
    // devices URL. Both keys must pass the base64 check, or the result is InvalidKey without a
    // request. After the call, it checks that the same account and name are still signed in.
    suspend fun sendSignedKey(userId: String, reauthenticate: Boolean): SyncResult {
        val name = userIdProvider() as String?
        val identity = getKeyStore().resetIdentity()
        val curveKey = identity.identityKey
        val edKey = identity.signingKey

        val result: ApiResult<*> = if (curveKey.isValidBase64EncodedKey() && edKey.isValidBase64EncodedKey()) {
            val url = this.api.devicesUrl(null, null)

            val keysMap = LinkedHashMap<String, JsonElement>()
            keysMap["curve25519"] = JsonPrimitive(curveKey)
            keysMap["ed25519"] = JsonPrimitive(edKey)

            this.api.request("POST", url, JsonObject(keysMap), true, true, ApiResponseParser(this.api, 1))
        } else {
            ApiFailure(InvalidKey)
        }

        if (this.cleanupHandler() == null) {
            this.emitDone()
            return SignedOut
        }

        if (this.cleanupHandler() != userId || userIdProvider() as String? != name) {
            this.emitFailed()
            return AccountChanged
        }

        // ReauthRequired goes to ensureSession; any other error goes to handleState.
        return when (result) {
            is ApiFailure -> {
                val error = result.error
                if (error != ReauthRequired) {
                    this.handleState(error)
                } else {
                    ensureSession(userId, reauthenticate, error)
                }
            }
            is ApiSuccess -> {
                val record = this.fetchPending()
                // Uses the record from before registration: a device that still needed prekeys
                // keeps its uploaded flag false.
                val needsRegistration = record != null && !record.signedPrekeysUploaded
                val previousDeviceId = this.fetchPending()?.deviceId
                val device = result.value as KeysStatusResult
                // Stores a new profile record for the device id the server returned, under userId
                // and the current name.
                this.storeDevice(KeyState(device.deviceId, userId, !needsRegistration, userIdProvider() as String?))
                // A change of device id, including having no previous record, calls
                // onDeviceChanged before one-time keys are synced.
                if (previousDeviceId != device.deviceId) {
                    onDeviceChanged()
                }
                // Continues with the new identity's keys, with confirm true so the server count is
                // checked afterwards.
                this.syncOneTimeKeys(device.deviceId, identity, reauthenticate, true)
            }
        }
    }

    // Writes or clears the profile, wrapping any non-cancellation error in StorageException for
    // the callers' catches.
    fun storeDevice(record: KeyState?) {
        try {
            this.store.writeProfile(record)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw StorageException(e)
        }
    }

    // Resolves the key store through the provider on every call, instead of keeping the account
    // passed to the constructor.
    fun getKeyStore(): DeviceKeyStore = keyStoreProvider() as DeviceKeyStore

    companion object {
        /**
         * Errors whose failures are reported with retry true by handleState. RequestRejected is
         * the same BAD_REQUEST entry as InvalidKey.
         */
        @JvmField
        val retryStates: Set<ApiError> = setOf(TransientError, ServerError, RequestRejected, KeyRejected, UnknownDevice)

        /**
         * Errors that reset the identity during key uploads and are then reported as retryable.
         * ServerError, RequestRejected and KeyRejected appear in both sets.
         */
        @JvmField
        val fatalStates: Set<ApiError> = setOf(RequestRejected, FatalError, ServerError, KeyRejected)
    }

    // Waits for any running sync, then clears the profile and recovery records, runs action and
    // reports SignedOut, all under the mutex. Write errors here are not wrapped in
    // StorageException.
    suspend fun runWithSession(action: () -> Any?) {
        this.mutex.withLock {
            this.store.writeProfile(null)
            this.store.writeRecovery(null)
            action()
            events.value = SyncSignedOut
        }
    }

    // Serialises fetchAndSync runs with refresh and runWithSession. It is not reentrant, so none
    // of these may be called while it is already held.
    val mutex = Mutex()

    // Guards only pendingDeferred.
    val lock = Any()
}
