package unnamed

/**
 * ML-KEM parameters as decapsulation sees them: ciphertext bytes [m], symmetric [p], secret
 * key bytes [l], public key offset [i], IND-CPA [b], output bytes [o].
 */
interface ki2 {
    val m: Int
    val p: KyberSymmetric
    val l: Int
    val i: Int
    val b: KyberIndCpa
    val o: Int
}
