/*
 * Cancels a work spec and every spec depending on it directly or through others, walking the
 * dependency graph with a stack, then stops the running work for the root id and asks each
 * scheduler to cancel it.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayList;
import java.util.List;

/** WorkManager's cancellation of one work spec and every spec that depends on it. */
public final class WorkCancellation {
    private WorkCancellation() {
    }

    public static void cancel(WorkerRecord workManager, String workSpecId) {
        WorkSpecDao workSpecDao = workManager.database.workSpecDao();
        DependencyDao dependencyDao = workManager.database.dependencyDao();
        List<String> toProcess = new ArrayList<>();
        toProcess.add(workSpecId);
        while (!toProcess.isEmpty()) {
            // Taking from the end makes the list a stack; a spec reachable by two paths is visited
            // again.
            String id = toProcess.remove(toProcess.size() - 1);
            WorkInfo.State state = workSpecDao.getState(id);
            // Finished work keeps its outcome.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setCancelledState(id);
            }
            toProcess.addAll(dependencyDao.getDependentWorkIds(id));
        }
        // Only the root id is stopped in the processor and schedulers; dependents keep just their
        // cancelled state in the database.
        workManager.processor.stopAndCancelWork(workSpecId, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        for (Scheduler scheduler : workManager.tags) {
            scheduler.cancel(workSpecId);
        }
    }
}
