package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/** One HTTP/2 stream of a connection: its id, the bytes it may still write, and its close. */
public class Stream {
    public final int id;
    public long writeWindow;
    public ErrorCode errorCode;
    public IOException errorException;

    public Stream(int id, long writeWindow) {
        this.id = id;
        this.writeWindow = writeWindow;
    }

    /** Closes the stream with the error code; the cause is kept for readers and writers. */
    public synchronized void close(ErrorCode code, IOException cause) throws IOException {
        if (errorCode != null) {
            return;
        }
        errorCode = code;
        errorException = cause;
        notifyAll();
    }
}
