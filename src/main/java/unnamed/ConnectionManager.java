package unnamed;

import java.io.Closeable;

/** Holds the channel of a service's connection; closing the channel ends the connection. */
public final class ConnectionManager {
    public final Closeable channel;

    public ConnectionManager(Closeable channel) {
        this.channel = channel;
    }
}
