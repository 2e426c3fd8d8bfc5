package unnamed;

import androidx.work.impl.WorkDatabase;

/** Kind 9: the long value stored under a key in WorkManager's Preference table, null when absent. */
public final class RecordLoader8 {
    public final String key;
    public final int kind;

    public RecordLoader8(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    public Long run(WorkDatabase database) {
        return database.preferenceDao().getLongValue(key);
    }
}
