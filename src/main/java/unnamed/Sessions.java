package unnamed;

/** Finds the signed-in session. */
public final class Sessions {
    private Sessions() {
    }

    /**
     * The session kept by source (the graph's TokenRefresher): its account is the signed-in user's
     * id; null when nobody is signed in.
     */
    public static Session find(Object source) {
        String userId = ((TokenRefresher) source).getCachedToken();
        return userId != null ? new Session(userId) : null;
    }
}
