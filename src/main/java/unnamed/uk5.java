package unnamed;

import androidx.room.util.CursorUtil;

/** Room's getColumnIndex: the column's index in a statement's result, -1 when it has none. */
public final class uk5 {
    private uk5() {
    }

    public static int a(cv3 statement, String name) {
        return CursorUtil.getColumnIndex(statement.cursor, name);
    }
}
