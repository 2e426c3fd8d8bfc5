/*
 * Buffers writes in an okio Buffer: writeUtf8 and writeSource append to buffer.data and then call
 * flushBuffer, which hands only complete segments to outputSink. flush drains the rest and flushes
 * outputSink too. Every public method first checks finished, and IOExceptions from the sink are
 * rethrown unchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import okio.Buffer;
import okio.Sink;

/**
 * A buffered sink over an okio Sink (okio RealBufferedSink): writes go to buffer, and complete
 * segments move on to outputSink.
 */
public final class RealSink {
    public final Sink outputSink;
    public final SinkBuffer buffer = new SinkBuffer();
    public boolean finished;

    public RealSink(Sink outputSink) {
        this.outputSink = outputSink;
    }

    public final RealSink writeUtf8(String text) {
        checkOpen();
        this.buffer.data.writeUtf8(text);
        return flushBuffer();
    }

    public final RealSink writeSource(long byteCount, Buffer source) {
        checkOpen();
        this.buffer.data.write(source, byteCount);
        return flushBuffer();
    }

    /** Moves the buffer's complete segments on to the underlying sink. */
    public final RealSink flushBuffer() {
        checkOpen();
        // completeSegmentByteCount leaves out the last, partly filled segment, so short writes
        // stay buffered until a segment fills or flush is called.
        long byteCount = this.buffer.data.completeSegmentByteCount();
        if (byteCount > 0L) {
            try {
                this.outputSink.write(this.buffer.data, byteCount);
            } catch (IOException e) {
                // Rethrowing as UncheckedIOException keeps the chaining write methods free of
                // checked exceptions.
                throw new UncheckedIOException(e);
            }
        }
        return this;
    }

    public final void flush() {
        checkOpen();
        try {
            // Unlike flushBuffer, this also writes the partial tail, so nothing stays buffered
            // when outputSink.flush runs.
            if (this.buffer.data.size() > 0L) {
                this.outputSink.write(this.buffer.data, this.buffer.data.size());
            }
            this.outputSink.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void checkOpen() {
        if (this.finished) {
            throw new IllegalStateException("closed");
        }
    }
}
