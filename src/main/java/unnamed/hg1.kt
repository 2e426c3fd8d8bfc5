package unnamed

/**
 * The Frodo matrix generator: [c] expands the matrix A from its seed.
 */
interface hg1 {
    fun c(seed: ByteArray): ShortArray
}
