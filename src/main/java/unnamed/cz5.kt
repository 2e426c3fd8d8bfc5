package unnamed

import java.io.InputStream

/**
 * BouncyCastle's Streams: c reads up to [length] bytes into [buffer] at [offset] and gives how
 * many it read (fewer only at the end of the stream).
 */
object cz5 {
    @JvmStatic
    fun c(stream: InputStream, buffer: ByteArray, offset: Int, length: Int): Int {
        var total = 0
        while (total < length) {
            val read = stream.read(buffer, offset + total, length - total)
            if (read < 0) break
            total += read
        }
        return total
    }
}
