package unnamed;

/** Whether a signed-in session is stored on this install (the messaging service asks before a push). */
public interface SessionStore {
    boolean hasSession();
}
