package unnamed;

/** The signed-in account as the main screens see it (AppGraph.currentState()). */
public final class AuthState {
    /** The signed-in user's id; null when no session is stored. */
    public final String userId;
    public final String email;
    /** This install's registered device; null before it is registered. */
    public final String deviceId;
    /** True when messages to this device can be decrypted (the device's keys are uploaded). */
    public final boolean keysReady;
    /** The chat engine of the account. */
    public final ChatSync chatSync;

    public AuthState(String userId, String email, String deviceId, boolean keysReady, ChatSync chatSync) {
        this.userId = userId;
        this.email = email;
        this.deviceId = deviceId;
        this.keysReady = keysReady;
        this.chatSync = chatSync;
    }
}
