package unnamed

/**
 * BouncyCastle's PreCompCallback in compiled form: [e] builds (or reuses) the precomputation.
 */
interface v25 {
    fun e(existing: kd3?): kd3?
}
