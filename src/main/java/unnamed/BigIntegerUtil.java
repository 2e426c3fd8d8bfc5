package unnamed;

import org.bouncycastle.util.BigIntegers;

import java.math.BigInteger;
import java.security.SecureRandom;

/** BigInteger helpers (hands on to BouncyCastle's BigIntegers). */
public final class BigIntegerUtil {
    private BigIntegerUtil() {
    }

    /** A uniformly random non-negative integer of at most bitLength bits. */
    public static BigInteger randomBits(int bitLength, SecureRandom random) {
        return BigIntegers.createRandomBigInteger(bitLength, random);
    }

    /** x^-1 mod an odd modulus m. */
    public static BigInteger modInverse(BigInteger m, BigInteger x) {
        return BigIntegers.modOddInverse(m, x);
    }
}
