/*
 * Copies out of a WorkManagerImpl, once at construction, the database, configuration, scheduler
 * list and processor that WorkCancellation.cancel reads, so cancellation needs only this one
 * argument.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/** WorkManager's parts that cancellation needs: the database, the configuration, the schedulers and the processor. */
public final class WorkerRecord {
    public final WorkDatabase database;
    public final Configuration scheduler;
    /**
     * WorkCancellation asks each scheduler in this list to cancel the root work id.
     */
    public final List<Scheduler> tags;
    public final Processor processor;

    public WorkerRecord(WorkManagerImpl workManager) {
        this.database = workManager.getWorkDatabase();
        this.scheduler = workManager.getConfiguration();
        this.tags = workManager.getSchedulers();
        this.processor = workManager.getProcessor();
    }
}
