package unnamed

/**
 * An elliptic curve as a key parser needs it: [k] is the field size in bytes, [g] decodes a point.
 */
interface CurvePoints {
    fun k(): Int

    fun g(encoded: ByteArray): Any
}
