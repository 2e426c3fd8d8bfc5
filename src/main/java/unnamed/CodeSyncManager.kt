/*
 * Keeps one language code in step between a local provider, stored preferences and a remote
 * settings service, and exposes it as a StateFlow while pushing applied codes to a sink. syncMutex
 * guards the code, the pending flag and a version counter. pendingMutex lets only one
 * syncWithRemote run at a time. A sync first adopts the provider's code, then either pushes a
 * pending local code or pulls the remote one. Each updateCode bumps the version, so a remote
 * result taken before a newer change is discarded.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class CodeSyncManager(
    private val storage: Storage,
    private val codeSink: (String) -> Any?,
    private val syncSettings: ActionCallback?,
    val remoteSource: RemoteSource,
    private val codeProvider: () -> String?,
    override val scope: CoroutineScope,
    private val onCodeChanged: ActionCallback?,
) : SelectionRepository {
    private val syncMutex = Mutex()
    private val pendingMutex = Mutex()
    /**
     * Every updateCode bumps this; remote calls compare it before and after to detect a concurrent
     * change.
     */
    private var syncVersion = 0L

    // True while the locally chosen code still has to be pushed to the remote side.
    private var pendingSync = false
    /**
     * Start order: the first known code in the provider's comma-separated list, then the stored
     * code, then the default language.
     */
    private val codeState =
        MutableStateFlow(
            codeProvider()
                ?.split(',')
                ?.firstNotNullOfOrNull(::normalizeCode)
                ?: normalizeCode(storage.prefs.getString("code", null))
                ?: Languages.getDefaultLanguage().code,
        )
    val codeCollector = codeState.asStateFlow()

    init {
        // With no stored flag, a stored code counts as not yet pushed; with neither stored,
        // nothing is pending.
        pendingSync = storage.prefs.getBoolean("pending_sync", storage.prefs.getString("code", null) != null)
    }

    var code: String
        get() = codeCollector.value
        private set(value) {
            codeState.value = value
        }

    /**
     * The sink the code is applied to (the app's locale; the graph hands a MessageHandler in mode
     * 1), for callers that apply the current code themselves, e.g. at start.
     */
    @JvmField
    val store: MessageHandler = codeSink as MessageHandler

    /** The current code. */
    fun current(): String = code

    // The language picker's repository (SelectionViewModel): a picked code is stored, then synced.
    override suspend fun select(code: String) = setCode(code)

    override fun selected(): String = current()

    override suspend fun refresh() {
        syncWithRemote()
    }

    // Runs the remote call with a timeout; any failure other than cancellation yields Transport.
    suspend fun checkWithTimeout(
        block: suspend () -> Pair<*, ScreenKind?>?,
    ): ScreenKind? {
        val state =
            try {
                // A timeout and a block that returns null both map to Transport. A null second
                // element passes through as null, which callers treat as success.
                val result = withTimeoutOrNull(SYNC_TIMEOUT_MS) { block() }
                if (result != null) result.second else ScreenKind.Transport
            } catch (timeout: TimeoutCancellationException) {
                // This is caught before CancellationException because it is a subtype, so a
                // timeout escaping the block becomes Transport instead of cancelling the caller.
                ScreenKind.Transport
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                ScreenKind.Transport
            }
        // If the caller was cancelled meanwhile, this throws rather than returning the state.
        currentCoroutineContext().ensureActive()
        return state
    }

    /**
     * syncPending expects syncMutex to be held; this wraps it for outside callers.
     */
    suspend fun syncLocked() {
        syncMutex.withLock {
            syncPending()
        }
    }

    suspend fun syncWithRemote(): ScreenKind? {
        return pendingMutex.withLock {
            val pendingState =
                syncMutex.withLock {
                    syncPending()
                    // The version is kept so the remote result below can be ignored if the code
                    // changes during the fetch.
                    syncVersion to pendingSync
                }

            // A pending local code is pushed rather than overwritten by the remote one.
            if (pendingState.second) {
                return awaitSyncResult()
            }

            val settings = ValueHolder2()
            val state = checkWithTimeout(ValueSetter(settings, this, null))
            val awaitPending =
                syncMutex.withLock {
                    // Remote values apply only when nothing changed since the snapshot and the
                    // fetch gave a null state.
                    if (syncVersion == pendingState.first) {
                        val remoteSettings = settings.value as? UserSettings
                        if (state == null && remoteSettings != null) {
                            val remoteCode = normalizeCode(remoteSettings.language)
                            when {
                                // An unknown remote language keeps the current code but marks it
                                // pending, so it is pushed back.
                                remoteCode == null -> updateCode(code, deferRemoteSync = true, notifySink = false)
                                // A different valid remote code is adopted as already synced and
                                // applied to the sink.
                                remoteCode != code -> updateCode(remoteCode, deferRemoteSync = false, notifySink = true)
                                else -> Unit
                            }
                        }
                    }
                    pendingSync
                }

            if (awaitPending) {
                awaitSyncResult()
            } else {
                state
            }
        }
    }

    suspend fun awaitSyncResult(): ScreenKind? {
        while (true) {
            val snapshot =
                syncMutex.withLock {
                    if (!pendingSync) {
                        return null
                    }
                    code to syncVersion
                }
            val state = checkWithTimeout(ActionRunner(this, snapshot, null))
            val shouldReturn =
                syncMutex.withLock {
                    // The code changed during the push, so the loop pushes the newer one.
                    if (syncVersion != snapshot.second) {
                        return@withLock false
                    }

                    if (state == null) {
                        // Success clears the pending flag; a failed push returns its state with
                        // the flag still set.
                        updateCode(snapshot.first, deferRemoteSync = false, notifySink = false)
                    }
                    true
                }
            if (shouldReturn) {
                return state
            }
        }
    }

    suspend fun syncPending() {
        val rawCodes = codeProvider() ?: return
        val pendingCode =
            rawCodes
                .split(',')
                .firstNotNullOfOrNull(::normalizeCode) ?: run {
                // A list with no known code only re-applies the current code to the sink.
                codeSink.invoke(code)
                return
            }

        // Writes when the provider's code differs from the current or the stored one. A missing
        // stored code is not a difference if the provider gives the default code, so a fresh
        // install on the default code with nothing stored writes nothing.
        if (pendingCode != code || normalizeCode(storage.prefs.getString("code", null)) != pendingCode && !(normalizeCode(storage.prefs.getString("code", null)) == null && pendingCode == Languages.getDefaultLanguage().code)) {
            updateCode(pendingCode, deferRemoteSync = true, notifySink = false)
        }
    }

    suspend fun updateCode(
        newCode: String,
        deferRemoteSync: Boolean,
        notifySink: Boolean,
    ) {
        // Preferences are written on the IO dispatcher before the in-memory state changes.
        withContext(Dispatchers.IO) {
            storage.prefs.edit {
                putString("code", newCode)
                putBoolean("pending_sync", deferRemoteSync)
            }
        }

        this@CodeSyncManager.pendingSync = deferRemoteSync
        // Invalidates any remote call that took its snapshot before this change.
        syncVersion++
        code = newCode
        if (notifySink) {
            codeSink.invoke(newCode)
        }
    }

    suspend fun setCode(newCode: String) {
        syncMutex.withLock {
            // An unknown code throws IllegalArgumentException.
            val normalizedCode = requireNotNull(normalizeCode(newCode))
            // Skips only when the code is unchanged and a valid code is already stored, so a first
            // pick of the current code is still stored and marked pending.
            if (normalizedCode == code && normalizeCode(storage.prefs.getString("code", null)) != null) {
                return
            }

            // Marked pending; the push happens on the next syncWithRemote.
            updateCode(normalizedCode, deferRemoteSync = true, notifySink = true)
        }
    }

    companion object {
        private const val SYNC_TIMEOUT_MS = 15_000L

        /**
         * Returns the parsed code only if Languages knows it, and null for null, unparsable or
         * unknown input.
         */
        fun normalizeCode(rawCode: String?): String? =
            LanguageTags.parse(rawCode)
                ?.code
                ?.takeIf { Languages.findLanguage(it) != null }
    }
}
