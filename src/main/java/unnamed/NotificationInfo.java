package unnamed;

/**
 * The notification part of a push (its gcm.n.* keys), built when a push is found to carry one. The
 * messaging service only needs to know that there is one: a push with a notification of its own
 * gets none from the app.
 */
public final class NotificationInfo {
    /** The class's shared marker, read before a notification is built. */
    public static final Object shared = new Object();

    /** Which form of notification this is (the service builds kind 27, a parsed push notification). */
    public final int kind;

    public NotificationInfo(int kind) {
        this.kind = kind;
    }
}
