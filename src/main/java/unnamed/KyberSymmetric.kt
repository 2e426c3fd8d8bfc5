package unnamed

/**
 * The ML-KEM symmetric primitives: the hash [q] (a ts3) and the PRF [y] (a ws3).
 */
interface KyberSymmetric {
    val q: Any?
    val y: Any?
}
