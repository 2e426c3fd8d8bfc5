/*
 * Writes a chunked HTTP body onto the exchange's connection sink. Each write emits the byte count
 * in hex, CRLF, the bytes, and CRLF. close emits the terminating zero-size chunk, detaches the
 * timeout and sets the exchange state to 3. The timeout forwards to the connection sink's timeout
 * until then.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

public final class ChunkedSink implements OutputSink {
    public final ForwardingTimeout bufferedSink;
    public boolean closed;
    public final ChunkExchange exchange;

    public ChunkedSink(ChunkExchange chunkExchange) {
        this.exchange = chunkExchange;
        this.bufferedSink = new ForwardingTimeout(((RealSink) chunkExchange.connection.sink).outputSink.timeout());
    }

    @Override
    public final Timeout timeout() {
        return this.bufferedSink;
    }

    @Override
    public final synchronized void close() {
        // Returning early makes close idempotent, so the terminator is written only once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ((RealSink) this.exchange.connection.sink).writeUtf8("0\r\n\r\n");
        ForwardingTimeout forwardingTimeout = this.bufferedSink;
        Timeout timeout = forwardingTimeout.delegate;
        // Swapping in Timeout.NONE before clearing means later calls through this sink's timeout
        // no longer reach the connection's timeout.
        forwardingTimeout.delegate = Timeout.NONE;
        timeout.clearDeadline();
        timeout.clearTimeout();
        this.exchange.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((RealSink) this.exchange.connection.sink).flush();
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        if (this.closed) {
            Errors.fail("closed");
            return;
        }
        // An empty write would produce a zero-size chunk, which would read as the end of the body,
        // so it is skipped.
        if (byteCount == 0) {
            return;
        }
        RealSink realSink = (RealSink) this.exchange.connection.sink;
        if (realSink.finished) {
            Errors.fail("closed");
            return;
        }
        // For example, 300 bytes gives the header "12c" followed by CRLF.
        realSink.buffer.writeHexLong(byteCount);
        realSink.flushBuffer();
        realSink.writeUtf8("\r\n");
        realSink.writeSource(byteCount, source);
        realSink.writeUtf8("\r\n");
    }
}
