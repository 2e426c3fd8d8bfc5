package unnamed;

/**
 * The one place the app reads its API server's base address from. AuthClient, IdentityResolver,
 * the graph and the repositories built from it all ask here.
 *
 * The address is, in this order: the value given to {@link #set}, the system property
 * {@value #PROPERTY}, or the built-in {@value #DEFAULT}. Tests and the start command point the
 * app at a local server with {@code ServerAddress.set("http://127.0.0.1:8080")} or
 * {@code -Dtelnoro.api.baseUrl=http://127.0.0.1:8080}; AuthClient accepts plain http only for
 * such a local host.
 */
public final class ServerAddress {
    public static final String DEFAULT = "https://api.sampleapp.example";
    public static final String PROPERTY = "telnoro.api.baseUrl";

    private static volatile String override;

    private ServerAddress() {
    }

    public static String baseUrl() {
        String value = override;
        if (value != null) {
            return value;
        }
        value = System.getProperty(PROPERTY);
        if (value != null && !value.trim().isEmpty()) {
            return value.trim();
        }
        return DEFAULT;
    }

    /** Null goes back to the property or the default. */
    public static void set(String baseUrl) {
        override = baseUrl;
    }
}
