package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.content.Intent;

/** Completion listeners by kind; kind 6 releases the wake lock held for the intent. */
public final class TaskCallback implements OnCompleteListener<Object> {
    public final int kind;
    public final Object value;

    public TaskCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onComplete(Task<Object> task) {
        WakefulLock.completeWakefulIntent((Intent) value);
    }
}
