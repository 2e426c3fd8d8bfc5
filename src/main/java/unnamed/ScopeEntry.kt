package unnamed

/**
 * A recompose scope in a slot table; [owner] is its composition.
 */
interface ScopeEntry {
    val owner: CompositionRef?
}
