package unnamed

/**
 * GCM's hash-key multiplier: [v] multiplies a block in place by H.
 */
interface MacMultiplier {
    fun v(block: ByteArray)
}
