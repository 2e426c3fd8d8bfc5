package unnamed;

/** The tokens of a sign-in or refresh reply; expiresIn is the access token's lifetime in seconds. */
public final class TokenBundle {
    public final String access;
    public final String refresh;
    public final String tokenType;
    public final long expiresIn;

    public TokenBundle(String access, String refresh, String tokenType, long expiresIn) {
        this.access = access;
        this.refresh = refresh;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
    }

    @Override
    public String toString() {
        return "TokenBundle(redacted)";
    }
}
