package unnamed

/**
 * A pointer input scope in compiled form.
 */
interface PointerScopeRef
