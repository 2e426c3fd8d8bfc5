package unnamed;

/** The recomposer's states, in order (Compose's Recomposer.State). */
public enum HolderState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
