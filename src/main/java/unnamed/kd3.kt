package unnamed

/**
 * BouncyCastle's PreCompInfo (precomputed data of a curve point).
 */
interface kd3
