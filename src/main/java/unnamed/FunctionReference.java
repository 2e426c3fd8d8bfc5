/*
 * Lets one class stand for several bound references to suspend functions of AppGraph. The kind
 * picks which function invoke calls, and invoke hands the given continuation on to it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a suspend function of the app graph (arity 1: the continuation); kind 10
 * is wipeDeletedAccount, 11 logout, 12 resumePendingAccountWipe.
 */
public final class FunctionReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object continuation) {
        // The receiver must be an AppGraph, or this cast throws ClassCastException.
        AppGraph graph = (AppGraph) this.receiver;
        Continuation<? super kotlin.Unit> cont = (Continuation<? super kotlin.Unit>) continuation;
        switch (this.kind) {
            case 10:
                // The graph call's result is returned as is, so a suspension marker reaches the
                // caller unchanged.
                return graph.wipeDeletedAccount(cont);
            case 11:
                return graph.logout(cont);
            case 12:
                return graph.resumePendingAccountWipe(cont);
            default:
                // Any kind other than 10, 11 or 12 fails only when invoked, not at construction.
                throw new IllegalStateException("Unknown function reference " + this.kind);
        }
    }
}
