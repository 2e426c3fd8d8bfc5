package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * After a start attempt: a service that could not be started in the background (402) gets the
 * intent through the bound service instead, which reports 403; any other code is kept.
 */
public final class IntentContinuation implements Continuation<Integer, Task<Integer>> {
    public final Context context;
    public final Intent intent;
    public final boolean wakeful;

    public IntentContinuation(Context context, Intent intent, boolean wakeful) {
        this.context = context;
        this.intent = intent;
        this.wakeful = wakeful;
    }

    @Override
    public Task<Integer> then(Task<Integer> task) {
        Integer result = task.getResult();
        if (result == null || result != 402) {
            return Tasks.forResult(result);
        }
        Task<?> bound = ObfuscatedHelper.bindToService(context, intent, wakeful);
        return bound.continueWith(new TaskExecutor(1), ignored -> 403);
    }
}
