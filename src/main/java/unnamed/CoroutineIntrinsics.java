package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Kotlin's coroutine intrinsics for the copied coroutine builders. */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** A not yet started coroutine running block with receiver, completing into completion. */
    public static ResumeHandle createCoroutine(Object receiver, Continuation completion, Function2 block) {
        return new ResumeHandle(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
    }

    /** The handle intercepted by the continuation interceptor (dispatcher) of its context. */
    public static ResumeHandle intercepted(ResumeHandle handle) {
        return new ResumeHandle(IntrinsicsKt.intercepted(handle.delegate));
    }
}
