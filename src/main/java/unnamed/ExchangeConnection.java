package unnamed;

/** The connection an HTTP/1 exchange writes to; sink is its RealSink. */
public final class ExchangeConnection {
    public final Object sink;

    public ExchangeConnection(RealSink sink) {
        this.sink = sink;
    }
}
