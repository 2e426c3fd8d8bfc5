/*
 * A coroutine block that, when invoked, closes the holder's open menu and then finishes at once
 * without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 8: the launched block that closes the holder's open menu. */
public final class MenuDismiss implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final LaunchHolder holder;
    public final Continuation<?> completion;
    public final int kind;

    public MenuDismiss(LaunchHolder holder, Continuation<?> completion, int kind) {
        this.holder = holder;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        holder.dismissMenu();
        // Returning Unit directly, rather than a suspension marker, tells the caller that the
        // block completed synchronously.
        return kotlin.Unit.INSTANCE;
    }
}
