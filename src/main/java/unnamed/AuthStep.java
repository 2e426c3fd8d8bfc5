package unnamed;

/** The signed-in screens the router (LoginScreen) shows: the chat list, a new chat, the You page. */
public enum AuthStep {
    /** The Chats tab: the chat list or the open conversation. */
    Chats,
    /** A new chat: the recipient confirmation (also of a peer link the app was opened with). */
    Confirm,
    /** The You tab: profile and settings. */
    Settings;
}
