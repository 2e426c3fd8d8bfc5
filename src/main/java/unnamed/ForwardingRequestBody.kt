package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A request body that hands everything on to [delegate]. */
open class ForwardingRequestBody(private val delegate: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) = delegate.writeTo(sink)
}
