package unnamed

/**
 * BouncyCastle's CryptoServicesRegistrar: [e] holds the service check in force for this thread.
 */
object mi0 {
    @JvmField
    val e: ThreadLocal<Any?> = ThreadLocal.withInitial { object : ki0 {} }
}
