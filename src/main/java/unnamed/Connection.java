package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;

/**
 * An HTTP/2 connection as its settings handling sees it: name, listener, the settings writer,
 * the peer's settings, the open streams and the task queue for listener calls.
 */
public class Connection {
    public final String name;
    public final ConnectionListener listener;
    public final Writer writer;
    public Settings peerSettings = new Settings();
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public final TaskQueue executor;
    public ErrorCode closedWith;

    public Connection(String name, ConnectionListener listener, Writer writer, TaskQueue executor) {
        this.name = name;
        this.listener = listener;
        this.writer = writer;
        this.executor = executor;
    }

    /** Closes the connection and all its streams. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        Stream[] open;
        synchronized (this) {
            if (closedWith != null) {
                return;
            }
            closedWith = connectionCode;
            open = streams.values().toArray(new Stream[0]);
            streams.clear();
        }
        for (Stream stream : open) {
            try {
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
    }

    /** Hears about new streams and changed peer settings. */
    public interface ConnectionListener {
        void onStream(Stream stream) throws IOException;

        void onSettings(Connection connection, Settings settings);
    }

    /** Writes frames to the peer. */
    public interface Writer {
        void applySettings(Settings settings) throws IOException;

        void close() throws IOException;
    }
}
