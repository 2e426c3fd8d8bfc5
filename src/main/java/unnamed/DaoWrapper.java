package unnamed;

import androidx.work.impl.WorkDatabase;

/** The work spec queries of a WorkManager database. */
public final class DaoWrapper {
    public final WorkDatabase database;

    public DaoWrapper(WorkDatabase database) {
        this.database = database;
    }
}
