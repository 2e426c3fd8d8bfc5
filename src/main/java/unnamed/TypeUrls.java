package unnamed;

/** Builds Tink type URLs. */
public final class TypeUrls {
    private TypeUrls() {
    }

    /**
     * Wraps a string in a TypeUrl, throwing NullPointerException on null here rather than later in
     * equals.
     */
    public static TypeUrl toTypeUrl(String url) {
        if (url == null) {
            throw new NullPointerException("url");
        }
        return new TypeUrl(url);
    }
}
