/*
 * Ties one coroutine to two lifecycle events. createEvent launches a LaunchBlock over the mutex
 * and channel in scope and stores its Job in jobHolder, and destroyEvent cancels that job and
 * clears the holder. ON_DESTROY also resumes onDestroyCallback with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

public final class LifecycleJobObserver implements LifecycleListener {

    public final ValueHolder2 jobHolder;
    public final DestroyCallback onDestroyCallback;
    public final LifecycleEvent createEvent;
    public final LifecycleEvent destroyEvent;
    public final Mutex mutex;
    public final CoroutineScope scope;
    public final SuspendFunction2 channel;


    public LifecycleJobObserver(LifecycleEvent createEvent, ValueHolder2 jobHolder, CoroutineScope scope, LifecycleEvent destroyEvent, DestroyCallback onDestroyCallback, Mutex mutex, SuspendFunction2 channel) {
        this.createEvent = createEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.destroyEvent = destroyEvent;
        this.onDestroyCallback = onDestroyCallback;
        this.mutex = mutex;
        this.channel = channel;
    }

    @Override
    public final void onStateChanged(LifecycleHost ownerLifecycle, LifecycleEvent lifecycleEvent) {
        // The early return means a createEvent that equals another event never reaches the checks
        // below.
        if (lifecycleEvent == this.createEvent) {
            ValueHolder2 holder = this.jobHolder;

            var block = new LaunchBlock(this.mutex, this.channel, null, 14);

            holder.value = Coroutines.launch(this.scope, null, null, block, 3);
            return;
        }
        // There is no else here, so if destroyEvent is ON_DESTROY the job is cancelled before the
        // callback resumes.
        if (lifecycleEvent == this.destroyEvent) {
            Job job = (Job) this.jobHolder.value;
            if (job != null) {
                job.cancel(null);
            }

            this.jobHolder.value = null;
        }
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.onDestroyCallback.resume(Unit.INSTANCE);
        }
    }
}
