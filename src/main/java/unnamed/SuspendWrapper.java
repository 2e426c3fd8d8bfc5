/*
 * Coroutine whose suspend body starts only when execute is called. The constructor builds the
 * coroutine from suspendFunction2, with this as both receiver and completion. execute resumes it
 * through its interceptor with Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendWrapper extends CoroutineBase {
    public final ResumeHandle continuation;

    public SuspendWrapper(JobContext coroutineContext, SuspendFunction2 suspendFunction2) {
        super(coroutineContext, false);
        this.continuation = CoroutineIntrinsics.createCoroutine(this, this, suspendFunction2);
    }

    @Override
    public final void execute() {
        try {
            ResumeHandle intercepted = CoroutineIntrinsics.intercepted(this.continuation);
            ResumeUtils.resume(intercepted, Unit.INSTANCE);
        } catch (Throwable th) {
            // A WrappedFailure is unwrapped first, so the failure result and the rethrown
            // exception both carry the underlying cause.
            Throwable cause = th;
            if (cause instanceof WrappedFailure) {
                cause = ((WrappedFailure) cause).wrapped;
            }
            completeWith(new FailureResult(cause));
            throw sneakyThrow(cause);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
