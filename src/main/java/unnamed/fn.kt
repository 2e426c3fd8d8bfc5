package unnamed

/**
 * BouncyCastle's AsymmetricKeyParameter in compiled form; [isPrivate] tells private keys apart.
 */
abstract class fn(@JvmField val isPrivate: Boolean)
