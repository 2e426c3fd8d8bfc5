package unnamed;

import java.util.LinkedHashMap;

/** A TLS cipher suite by its Java name (okhttp's CipherSuite); d holds every suite by name. */
public final class s50 {
    public static final LinkedHashMap d = new LinkedHashMap();

    public final String javaName;

    public s50(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
