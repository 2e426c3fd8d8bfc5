package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A Kotlin function reference bound to a receiver (receiver::name), as the Kotlin compiler emits
 * it; receiver, name and signature are kept by Kotlin's own reference class.
 */
public abstract class BoundFunctionReference extends FunctionReferenceImpl {
    public BoundFunctionReference(int arity, int flags, Class scopeClass, Object receiver, String name, String signature) {
        super(arity, receiver, scopeClass, name, signature, flags);
    }
}
