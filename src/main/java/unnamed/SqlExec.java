package unnamed;

/** Runs SQL on a connection. */
public final class SqlExec {
    private SqlExec() {
    }

    public static void exec(DatabaseConnection connection, String sql) {
        connection.execSQL(sql);
    }
}
