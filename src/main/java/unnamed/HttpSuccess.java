package unnamed;

/** A 2xx reply with its body (empty when the body was not read). */
public final class HttpSuccess implements HttpOutcome {
    public final int status;
    public final String body;

    public HttpSuccess(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
