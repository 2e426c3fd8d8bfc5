package unnamed

/**
 * An ML-KEM private key: its parameters [d] (a qi2) and its [encoded] form.
 */
interface si2 {
    val d: Any?
    val encoded: ByteArray
}
