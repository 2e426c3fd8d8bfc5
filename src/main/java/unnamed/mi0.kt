package unnamed

import java.security.SecureRandom
import org.bouncycastle.crypto.CryptoServicesRegistrar

/**
 * BouncyCastle's CryptoServicesRegistrar: [e] holds the service check in force for this thread,
 * [b] gives the default secure random.
 */
object mi0 {
    @JvmField
    val a: Any = Any()

    @JvmStatic
    fun b(): SecureRandom = CryptoServicesRegistrar.getSecureRandom()

    @JvmField
    val e: ThreadLocal<Any?> = ThreadLocal.withInitial { object : ki0 {} }
}
