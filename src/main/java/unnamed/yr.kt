package unnamed

/**
 * BouncyCastle's GOST 3410 key parameters: the group [d] (a ti1).
 */
interface yr {
    val d: Any?
}
