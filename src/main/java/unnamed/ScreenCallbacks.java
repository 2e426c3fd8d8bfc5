package unnamed;

/** What the signed-in screens ask of the root. */
public interface ScreenCallbacks {
    /** Ends the session and returns to the sign-in screen. */
    void signOut();
}
