package unnamed

/**
 * Compose's Recomposer states, in order.
 */
enum class ControllerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}
