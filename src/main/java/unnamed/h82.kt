package unnamed

/**
 * Compose's LayoutNode layout states.
 */
enum class h82 {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle,
}
