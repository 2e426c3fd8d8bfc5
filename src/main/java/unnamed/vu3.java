package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A database connection (Room's SQLiteConnection) over a SupportSQLiteDatabase: V prepares a statement. */
public final class vu3 {
    public final SupportSQLiteDatabase database;

    public vu3(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public cv3 V(String sql) {
        return new cv3(database.query(sql));
    }
}
