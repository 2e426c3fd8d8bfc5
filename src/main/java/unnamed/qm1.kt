package unnamed

/**
 * An HQC private key: its parameters [d] (a pm1) and the encoded key [q].
 */
interface qm1 {
    val d: Any?
    val q: ByteArray
}
