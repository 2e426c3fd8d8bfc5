package unnamed;

/** SQLite journal modes a database can be opened with. */
public enum JournalKind {
    TRUNCATE("TRUNCATE"),
    WRITE_AHEAD_LOGGING("WAL");

    public final String pragmaValue;

    JournalKind(String pragmaValue) {
        this.pragmaValue = pragmaValue;
    }
}
