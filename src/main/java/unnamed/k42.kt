package unnamed

/**
 * BouncyCastle's AsymmetricCipherKeyPairGenerator in compiled form: [d] initializes it, [j]
 * generates a key pair.
 */
interface k42 {
    fun d(params: l22)

    fun j(): ou1
}
