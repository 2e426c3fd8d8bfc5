package unnamed

/**
 * BouncyCastle's CipherParameters in compiled form (a marker for key material).
 */
interface r50
