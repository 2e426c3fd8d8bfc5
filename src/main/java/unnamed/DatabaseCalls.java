/*
 * Runs a WorkManager database query either directly or inside a transaction; both entry points
 * share run.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import java.util.function.Function;

/** Runs a query on a WorkManager database, inside a transaction when asked. */
public final class DatabaseCalls {
    private DatabaseCalls() {
    }

    public static Object runBlockingTransaction(WorkDatabase database, boolean readOnly, boolean inTransaction, TagQuery query) {
        return run(database, inTransaction, query::run);
    }

    /** Runs a keyed read (RecordLoader8) the same way. */
    public static Object perform(WorkDatabase database, boolean readOnly, boolean inTransaction, RecordLoader8 query) {
        return run(database, inTransaction, query::run);
    }

    private static Object run(WorkDatabase database, boolean inTransaction, Function<WorkDatabase, Object> query) {
        if (!inTransaction) {
            return query.apply(database);
        }
        database.beginTransaction();
        try {
            Object result = query.apply(database);
            // Marked successful only when the query returned; a thrown query skips this, so
            // endTransaction rolls the work back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            // Always ends the transaction, on success or failure, so the database is not left
            // inside one.
            database.endTransaction();
        }
    }
}
