package unnamed

/**
 * The ML-KEM engine as decryption sees it: compressed sizes of u ([f]) and v ([e]).
 */
interface KyberEngineView {
    val f: Int
    val e: Int
}
