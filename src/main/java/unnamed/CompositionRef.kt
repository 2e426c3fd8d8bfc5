package unnamed

/**
 * A composition: [invalidate] marks a scope of it for recomposition.
 */
interface CompositionRef {
    fun invalidate(scope: ScopeEntry, instance: Any?)
}
