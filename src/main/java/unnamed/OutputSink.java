package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

/** A sink of bytes (okio Sink), with the byte count first in write. */
public interface OutputSink extends Closeable, Flushable {
    void write(long byteCount, Buffer source);

    Timeout timeout();

    @Override
    void close();

    @Override
    void flush();
}
