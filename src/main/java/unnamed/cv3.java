package unnamed;

import android.database.Cursor;

/**
 * A prepared statement's result rows (Room's SQLiteStatement) over a cursor of the framework
 * database: O steps to the next row (false after the last), j reads a column as text.
 */
public final class cv3 implements AutoCloseable {
    public final Cursor cursor;

    public cv3(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean O() {
        return cursor.moveToNext();
    }

    public long getLong(int column) {
        return cursor.getLong(column);
    }

    public String j(int column) {
        return cursor.getString(column);
    }

    @Override
    public void close() {
        cursor.close();
    }
}
