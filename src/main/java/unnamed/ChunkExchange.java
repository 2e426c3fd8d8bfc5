package unnamed;

/**
 * An HTTP/1 exchange (okhttp Http1ExchangeCodec): its connection and its state, 1 while the request
 * body is open and 3 once it is written.
 */
public final class ChunkExchange {
    public final ExchangeConnection connection;
    public int state;

    public ChunkExchange(ExchangeConnection connection) {
        this.connection = connection;
        this.state = 1;
    }
}
