package unnamed;

import androidx.room.util.TableInfo;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SqlUtils {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final List readForeignKeys(cv3 cursor) {
        // Columns are located by name through uk5.a before the loop; each row's id and seq are
        // read as long and narrowed to int.
        int idColumn = uk5.a(cursor, "id");
        int seqColumn = uk5.a(cursor, "seq");
        int fromColumn = uk5.a(cursor, "from");
        int toColumn = uk5.a(cursor, "to");
        nd2 foreignKeys = CollectionUtils.e();
        while (cursor.O()) {
            foreignKeys.add(new TableInfo.ForeignKeyWithSequence((int) cursor.getLong(idColumn), (int) cursor.getLong(seqColumn), cursor.j(fromColumn), cursor.j(toColumn)));
        }
        return r70.E(CollectionUtils.c(foreignKeys));
    }

    public static final TableInfo.Index readIndexInfo(vu3 connection, String name, boolean unique) {
        cv3 statement = connection.V("PRAGMA index_xinfo(`" + name + "`)");
        TableInfo.Index result;
        try {
            int seqnoColumn = uk5.a(statement, "seqno");
            int cidColumn = uk5.a(statement, "cid");
            int nameColumn = uk5.a(statement, "name");
            int descColumn = uk5.a(statement, "desc");
            // If uk5.a reports any of the four columns missing (-1), the result is null, yet the
            // statement still passes to a76.a below.
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                result = null;
            } else {
                Map columnsBySeq = new LinkedHashMap();
                Map ordersBySeq = new LinkedHashMap();
                while (statement.O()) {
                    // Rows with a negative cid are left out, so only rows tied to a table column
                    // enter the maps. A repeated seqno keeps the last row's name and order, and
                    // any desc value above 0 means DESC.
                    if (((int) statement.getLong(cidColumn)) >= 0) {
                        int seq = (int) statement.getLong(seqnoColumn);
                        String columnName = statement.j(nameColumn);
                        String order = statement.getLong(descColumn) > 0 ? "DESC" : "ASC";
                        columnsBySeq.put(seq, columnName);
                        ordersBySeq.put(seq, order);
                    }
                }
                Iterable sortedColumns = r70.F((Iterable) columnsBySeq.entrySet(), new yc1(12));
                ArrayList columns = new ArrayList(CollectionUtils.d(sortedColumns, 10));
                for (Object entry : sortedColumns) {
                    columns.add(((Map.Entry) entry).getValue());
                }
                List columnList = r70.J(columns);
                Iterable sortedOrders = r70.F((Iterable) ordersBySeq.entrySet(), new yc1(13));
                ArrayList orders = new ArrayList(CollectionUtils.d(sortedOrders, 10));
                for (Object entry : sortedOrders) {
                    orders.add(((Map.Entry) entry).getValue());
                }
                List orderList = r70.J(orders);
                result = new TableInfo.Index(name, unique, columnList, orderList);
            }
        } catch (Throwable e) {
            a76.a(statement, e);
            throw e;
        }
        a76.a(statement, null);
        return result;
    }
}
