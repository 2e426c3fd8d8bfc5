package unnamed;

import android.content.Context;

/**
 * What ObfuscatedHelper type 11 needs to open a Room database: the configuration, whether the
 * database is configured yet, and the callbacks run on each open.
 */
public final class ConnectionOpener {
    /** Room's busy timeout, in milliseconds. */
    public static final int BUSY_TIMEOUT_MS = 3000;

    public final Config config;
    public final OpenCallback openCallbacks;
    public boolean configured;
    public boolean initializing;

    public ConnectionOpener(Config config, OpenCallback openCallbacks) {
        this.config = config;
        this.openCallbacks = openCallbacks;
    }

    /** Per-connection setting: how long a connection waits for a locked database. */
    public static void configureSync(DatabaseConnection connection) {
        SqlExec.exec(connection, "PRAGMA busy_timeout = " + BUSY_TIMEOUT_MS);
    }

    /**
     * First open: sets the journal mode and the per-connection settings, lets the callbacks
     * create or migrate the schema, then marks the database configured.
     */
    public void configureDatabase(DatabaseConnection connection) {
        JournalKind journalMode = config.journalMode;
        SqlExec.exec(connection, "PRAGMA journal_mode = " + journalMode.pragmaValue);
        if (journalMode == JournalKind.WRITE_AHEAD_LOGGING) {
            SqlExec.exec(connection, "PRAGMA synchronous = NORMAL");
        } else {
            SqlExec.exec(connection, "PRAGMA synchronous = FULL");
        }
        configureSync(connection);
        openCallbacks.onConfigure(connection);
        configured = true;
        openCallbacks.onOpen(connection);
    }

    /** Where the database lives and how it journals. */
    public static final class Config {
        public final Context context;
        public final JournalKind journalMode;

        public Config(Context context, JournalKind journalMode) {
            this.context = context;
            this.journalMode = journalMode;
        }
    }

    /** Schema set-up on the first open, and work on every open. */
    public interface OpenCallback {
        void onConfigure(DatabaseConnection connection);

        void onOpen(DatabaseConnection connection);
    }
}
