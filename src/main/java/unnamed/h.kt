package unnamed

/**
 * BouncyCastle's AEADParameters in compiled form: key, MAC size in bits, nonce and associated text.
 */
class h(
    @JvmField val key: h42,
    @JvmField val macSize: Int,
    @JvmField val nonce: ByteArray?,
    @JvmField val associatedText: ByteArray?,
) : r50
