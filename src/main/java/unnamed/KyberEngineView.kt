package unnamed

/**
 * The ML-KEM engine as decryption sees it: compressed sizes of u ([f]) and v ([e]), and the
 * module rank [k] (the number of polynomials in a vector).
 */
interface KyberEngineView {
    val f: Int
    val e: Int
    val k: Int
}
