package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/** Sends [delegate] gzip-compressed; the length is not known in advance. */
class GzipRequestBody(private val delegate: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = -1L

    override fun writeTo(sink: BufferedSink) {
        val gzip = GzipSink(sink).buffer()
        delegate.writeTo(gzip)
        gzip.close()
    }
}
