package unnamed;

/**
 * A failed request. status is null when no reply came; body is null when it could not be read;
 * retryAfterDelay is set only for 429.
 */
public final class HttpFailure implements HttpOutcome {
    public final ScreenKind kind;
    public final Integer status;
    public final String body;
    public final RangeInfo retryAfterDelay;

    public HttpFailure(ScreenKind kind, Integer status, String body, RangeInfo retryAfterDelay) {
        this.kind = kind;
        this.status = status;
        this.body = body;
        this.retryAfterDelay = retryAfterDelay;
    }

    /** No reply, or a reply whose body could not be read: a transport failure. */
    public HttpFailure(Integer status) {
        this(ScreenKind.Transport, status, null, null);
    }
}
