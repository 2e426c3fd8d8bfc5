package unnamed

import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.crypto.params.ParametersWithRandom
import org.bouncycastle.crypto.params.ParametersWithUKM

/**
 * BouncyCastle's CipherParameters in compiled form (a marker for key material).
 */
interface r50

/**
 * The same parameters as BouncyCastle's own classes, for the served engines.
 */
fun r50?.toBouncyCastle(): CipherParameters? =
    when (this) {
        null -> null
        is h42 -> KeyParameter(a)
        is n73 -> ParametersWithIV(d.toBouncyCastle(), c)
        is h -> AEADParameters(KeyParameter(key.a), macSize, nonce, associatedText)
        is o73 -> ParametersWithRandom(d.toBouncyCastle(), c)
        is q73 -> ParametersWithUKM(d.toBouncyCastle(), c)
        else -> throw IllegalArgumentException("no BouncyCastle form for " + javaClass.name)
    }
