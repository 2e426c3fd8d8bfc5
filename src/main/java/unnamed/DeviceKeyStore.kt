package unnamed

/**
 * The device's keys as the key sync uses them, kept by the Olm crypto store. A store failure
 * reaches the sync as one of its crypto exceptions: an unusable library as
 * CryptoUnavailableException, unusable stored state as CryptoStateException, and any other store
 * failure as CryptoException; storage I/O failures pass on as StorageException.
 */
class DeviceKeyStore(private val store: CryptoStore) {

    /** Loads the account; a missing one is created only when allowCreate is set. */
    fun prepareKeys(allowCreate: Boolean) = guarded { store.setSuspended(allowCreate) }

    /** Lets a new account be created after the identity was reset (recovery). */
    fun setEnabled(allowCreate: Boolean) = prepareKeys(allowCreate)

    /** The keys for a full pre-key upload: the identity, 100 one-time keys and a fallback key. */
    fun generatePreKeys(): AccountKeys = guarded { store.getPrekey() }

    /**
     * The keys for a (repeated) registration or after the server refused the old ones: a new
     * fallback key with the unpublished one-time keys, none once all are published (the server's
     * count then decides a top-up, see [preKeysForCount]).
     */
    fun resetIdentity(): AccountKeys = guarded {
        store.getFallbackKey()
    }

    /** The fallback key that is to be published now. */
    fun currentFallbackKey(): String =
        guarded { store.getPrekey() }.fallbackKey ?: throw CryptoIntegrityException("The account has no fallback key")

    fun signPrekey(key: String, fallback: Boolean): String = guarded { store.signPrekey(key, fallback) }

    /** Stages the keys for upload; false when they are not the account's current unpublished keys. */
    fun stagePreKeys(keys: AccountKeys): Boolean = guarded { store.verifyKeys(keys) }

    /** Drops a staged upload that the server refused. */
    fun discardPreKeys(keys: AccountKeys): Boolean = guarded { store.removeIdentityKey(keys) }

    /** Settles a staged upload whose outcome was unclear (the server already had the keys). */
    fun recoverPreKeys(keys: AccountKeys): Boolean = guarded { store.hasSession(keys) }

    /** Keys without one-time keys (only a fallback key) are never staged; they are settled as they are. */
    fun markPreKeysUploaded(keys: AccountKeys): Boolean = guarded { if (keys.oneTimeKeys.isEmpty()) store.hasSession(keys) else store.removeSession(keys) }

    /**
     * After the server reported a conflict with serverCount one-time keys left: new keys that top
     * its stock up to [TARGET_KEYS], or null when it has enough.
     */
    fun replacementPreKeys(serverCount: Int): AccountKeys? =
        if (serverCount >= REFILL_BELOW) null else guarded { store.takeOneTimeKeys(TARGET_KEYS - serverCount) }

    /** New one-time keys that top the server's stock up to [TARGET_KEYS]; null when it has them all. */
    fun preKeysForCount(serverCount: Int): AccountKeys? {
        if (serverCount >= TARGET_KEYS) return null
        val keys = guarded { store.takeOneTimeKeys(TARGET_KEYS - serverCount) }
        return if (keys.oneTimeKeys.isEmpty() && keys.fallbackKey == null) null else keys
    }

    private inline fun <T> guarded(block: () -> T): T =
        try {
            block()
        } catch (e: StorageException) {
            throw e
        } catch (e: FatalStoreException) {
            throw CryptoUnavailableException(e)
        } catch (e: AccountStateException) {
            throw CryptoStateException(e.reason, e)
        } catch (e: CryptoStoreException) {
            throw CryptoException(e.message, e)
        }

    private companion object {
        /** The server asks for a refill below this many one-time keys. */
        const val REFILL_BELOW = 20
        const val TARGET_KEYS = 100
    }
}
