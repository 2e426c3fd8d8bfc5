package unnamed

/** The stored crypto state can't be used; state says why. */
class CryptoStateException(@JvmField val state: StoreErrorReason, cause: Throwable?) :
    CryptoException("Olm account state unusable: $state", cause)
