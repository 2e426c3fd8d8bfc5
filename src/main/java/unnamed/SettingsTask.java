package unnamed;

/** The task that applies settings received from the peer to a connection. */
public final class SettingsTask {
    public final Object connection;

    public SettingsTask(Connection connection) {
        this.connection = connection;
    }
}
