/*
 * Looks up a Long for a string key by running a RecordLoader8 query through DatabaseCalls.perform
 * on the WorkDatabase, and keeps a RecordCache that is created alongside.
 */
package unnamed;

public final class RecordLoader {
    public final RecordCache cache;
    public final androidx.work.impl.WorkDatabase repository;

    public RecordLoader(androidx.work.impl.WorkDatabase repository) {
        this.repository = repository;
        this.cache = new RecordCache(1);
    }

    public final Long loadRecord(String key) {
        RecordLoader8 query = new RecordLoader8(key, 9);
        return (Long) DatabaseCalls.perform(this.repository, true, false, query);
    }
}
