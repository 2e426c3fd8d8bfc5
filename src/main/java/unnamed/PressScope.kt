package unnamed

/**
 * The press state of a gesture loop over [pointerScope].
 */
class PressScope(@JvmField val pointerScope: PointerScopeRef?)
