/*
 * Sets up table invalidation for a WorkDatabase_Impl. The constructor builds a tracker from the
 * table map, view map and table names, passing a reference to notifyInvalidatedObservers. It also
 * creates a lock, two fetch tasks and a monitor, then gives the tracker a callback to this object.
 * sync either forwards a continuation to the tracker or returns at once.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class TableInvalidator {
    public final WorkDatabase_Impl database;
    public final eq4 tracker;
    public final LinkedHashMap tableIds;
    public final ReentrantLock lock;
    public final MessageFetchTask refreshTask;
    public final MessageFetchTask pruneTask;
    public final Object monitor;

    public TableInvalidator(WorkDatabase_Impl database, LinkedHashMap tableMap, LinkedHashMap viewMap, String... tableNames) {
        this.database = database;
        this.tracker = new eq4(database, tableMap, viewMap, tableNames, database.j, new MethodRef(1, this, TableInvalidator.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 2));
        this.tableIds = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.refreshTask = new MessageFetchTask(this, 13);
        this.pruneTask = new MessageFetchTask(this, 14);
        Collections.newSetFromMap(new IdentityHashMap());
        this.monitor = new Object();
        this.tracker.k = new TrackerCallback(25, this);
    }

    public final Object sync(re4 continuation) {
        WorkDatabase_Impl database = this.database;
        // When j() is true and m() is false, sync returns Unit without calling the tracker.
        if (database.j() && !database.m()) {
            return Unit.INSTANCE;
        }
        Object result = this.tracker.f(continuation);
        // A suspended result is passed up so the caller suspends; any other result is reported as
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
