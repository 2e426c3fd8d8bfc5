package unnamed

import java.math.BigInteger

/**
 * Key size checks: b refuses a Diffie-Hellman prime shorter than 512 bits.
 */
object ga6 {
    @JvmStatic
    fun b(prime: BigInteger) {
        require(prime.bitLength() >= 512) { "DH key size too small: " + prime.bitLength() }
    }
}
