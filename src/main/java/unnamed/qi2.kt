package unnamed

/**
 * Gives ML-KEM parameters ([a]).
 */
interface qi2 {
    fun a(): ki2
}
