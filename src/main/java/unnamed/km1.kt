package unnamed

/**
 * The BouncyCastle HQC engine in compiled form: its sizes (words [k], message [c], codeword
 * [b], seed [q], u bytes [j], v bytes [n], repetitions [i], field bits [h], delta [d], payload
 * offset [g], key bytes [l], words used [m], bits [a], weight [e]) and multiplier [r]; [c]
 * samples the secret, [b] re-encrypts.
 */
interface km1 {
    val k: Int
    val c: Int
    val b: Int
    val q: Int
    val e: Int
    val j: Int
    val n: Int
    val i: Int
    val h: Int
    val d: Int
    val g: Int
    val l: Int
    val m: Int
    val a: Int
    val r: HqcMultiplier

    fun c(weight: Int, expander: Any?, out: LongArray)

    fun b(u: LongArray, v: LongArray, secretKey: ByteArray, message: ByteArray, theta: ByteArray)

    companion object {
        /**
         * HQC's SHA3 hash functions with domain separation: SHA3-[bits] over [prefix], then
         * [firstLength] bytes of [first] from [firstOffset], then [secondLength] bytes of [second]
         * from [secondOffset], then the [domain] byte; the bits / 8 bytes go to the start of [out].
         */
        @JvmStatic
        fun a(
            out: ByteArray,
            bits: Int,
            prefix: ByteArray,
            first: ByteArray,
            firstOffset: Int,
            firstLength: Int,
            second: ByteArray,
            secondOffset: Int,
            secondLength: Int,
            domain: Byte,
        ) {
            val digest = org.bouncycastle.crypto.digests.SHA3Digest(bits)
            digest.update(prefix, 0, prefix.size)
            digest.update(first, firstOffset, firstLength)
            digest.update(second, secondOffset, secondLength)
            digest.update(domain)
            digest.doFinal(out, 0)
        }
    }
}
