package unnamed

/** What a table's observer set needs on the next sync (Room ObservedTableStates). */
enum class DispatchState {
    NO_OP,
    ADD,
    REMOVE,
}
