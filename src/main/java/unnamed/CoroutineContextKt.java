/*
 * Merges a parent coroutine context with an added one and finds an interceptor node in a
 * continuation's element chain. mergeContexts uses a plain plus unless a fold probe matches in
 * either context. newCoroutineContext builds on it, and interceptUndispatched updates thread
 * context on the node it finds.
 */
package unnamed;

public abstract class CoroutineContextKt {
    public static final CoroutineContext mergeContexts(CoroutineContext coroutineContext, CoroutineContext context, boolean forNewCoroutine) {
        // Each fold starts from Boolean.FALSE and lets ContextKeyProbe(26) combine every element
        // into one Boolean; a true result from either context switches to the folding path below.
        boolean containsCopyableThreadContextElement = ((Boolean) coroutineContext.fold(new ContextKeyProbe(26), Boolean.FALSE)).booleanValue();
        boolean isContextElement = ((Boolean) context.fold(new ContextKeyProbe(26), Boolean.FALSE)).booleanValue();
        if (!containsCopyableThreadContextElement && !isContextElement) {
            return coroutineContext.plus(context);
        }
        // The parent is rebuilt by folding from EmptyContextMarker.INSTANCE with probe 27. The
        // added context is refolded with probe 28 only when its own probe was true, otherwise it
        // is appended as given.
        ContextKeyProbe foldOperation = new ContextKeyProbe(27);
        EmptyContextMarker emptyContextMarker = EmptyContextMarker.INSTANCE;
        CoroutineContext merged = (CoroutineContext) coroutineContext.fold(foldOperation, emptyContextMarker);
        if (isContextElement) {
            context = (CoroutineContext) context.fold(new ContextKeyProbe(28), emptyContextMarker);
        }
        return merged.plus(context);
    }

    public static final CoroutineContext newCoroutineContext(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        CoroutineContext mergeContexts = mergeContexts(coroutineScope.getCoroutineContext(), coroutineContext, true);
        // Dispatchers.INSTANCE is added only when the merged context is not already that object
        // and holds no element under ContinuationInterceptorKey.Key.
        return (mergeContexts == Dispatchers.INSTANCE || mergeContexts.get(ContinuationInterceptorKey.Key) != null) ? mergeContexts : mergeContexts.plus(Dispatchers.INSTANCE);
    }

    /**
     * Returns null unless continuation is a ContextElement and the context holds an interceptor
     * key. The walk starts at the element after continuation and stops at a TerminalElement, a
     * null next, or the first ContinuationInterceptorNode, which alone gets updateThreadContext.
     */
    public static final ContinuationInterceptorNode interceptUndispatched(Continuation continuation, CoroutineContext coroutineContext, Object value) {
        ContinuationInterceptorNode continuationInterceptorNode = null;
        if ((continuation instanceof ContextElement) && coroutineContext.get(ContinuationInterceptorKey.Key) != null) {
            ContextElement contextElement = (ContextElement) continuation;
            while (!(contextElement instanceof TerminalElement)) {
                contextElement = contextElement.getNext();
                if (contextElement == null) {
                    break;
                }
                if (contextElement instanceof ContinuationInterceptorNode) {
                    continuationInterceptorNode = (ContinuationInterceptorNode) contextElement;
                    break;
                }
            }
            if (continuationInterceptorNode != null) {
                continuationInterceptorNode.updateThreadContext(coroutineContext, value);
            }
            return continuationInterceptorNode;
        }
        return continuationInterceptorNode;
    }
}
