package unnamed

/** A failure of the device's crypto keys, as the key sync sees it. */
open class CryptoException : Exception {
    constructor() : super()
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
