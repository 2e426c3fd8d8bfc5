package unnamed

/**
 * The ML-KEM IND-CPA part: its engine [a]; a(publicKey, message, coins) encrypts.
 */
interface KyberIndCpa {
    val a: KyberEngineView

    fun a(publicKey: ByteArray, message: ByteArray, coins: ByteArray): ByteArray
}
