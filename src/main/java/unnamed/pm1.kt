package unnamed

/**
 * HQC parameters: the engine [Y].
 */
interface pm1 {
    val Y: km1
}
