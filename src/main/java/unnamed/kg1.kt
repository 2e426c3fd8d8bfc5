package unnamed

/**
 * A Frodo private key: the encoded key [q].
 */
interface kg1 {
    val q: ByteArray
}
