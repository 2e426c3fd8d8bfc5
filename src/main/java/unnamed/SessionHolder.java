package unnamed;

import app.telnoro.crypto.nativebind.OlmSession;

/** Owns one native Olm session; closing it frees the native object. */
public final class SessionHolder implements AutoCloseable {
    public final OlmSession olmSession;

    public SessionHolder(OlmSession olmSession) {
        this.olmSession = olmSession;
    }

    @Override
    public void close() {
        olmSession.close();
    }
}
