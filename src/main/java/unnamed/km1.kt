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
}
