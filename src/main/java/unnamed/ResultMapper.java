package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Task continuations by kind. Kind 13 maps the finished delivery through the bound service to
 * the result code -1 (delivered).
 */
public final class ResultMapper implements Continuation<Object, Object> {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        return -1;
    }
}
