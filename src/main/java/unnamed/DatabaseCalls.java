package unnamed;

import androidx.work.impl.WorkDatabase;

/** Runs a query on a WorkManager database, inside a transaction when asked. */
public final class DatabaseCalls {
    private DatabaseCalls() {
    }

    public static Object runBlockingTransaction(WorkDatabase database, boolean readOnly, boolean inTransaction, TagQuery query) {
        if (!inTransaction) {
            return query.run(database);
        }
        database.beginTransaction();
        try {
            Object result = query.run(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Runs a keyed read (RecordLoader8) the same way. */
    public static Object perform(WorkDatabase database, boolean readOnly, boolean inTransaction, RecordLoader8 query) {
        if (!inTransaction) {
            return query.run(database);
        }
        database.beginTransaction();
        try {
            Object result = query.run(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
