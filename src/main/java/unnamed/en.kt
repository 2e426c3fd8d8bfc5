package unnamed

import java.io.ByteArrayInputStream

/**
 * BouncyCastle's KeyParser in compiled form: [h] reads a public key from a stream.
 */
interface en {
    fun h(stream: ByteArrayInputStream): fn?
}
