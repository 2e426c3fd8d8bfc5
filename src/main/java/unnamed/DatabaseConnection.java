package unnamed;

/** An open connection to one SQLite database. */
public interface DatabaseConnection extends AutoCloseable {
    /** Runs one statement that returns no rows. */
    void execSQL(String sql);

    @Override
    void close();
}
