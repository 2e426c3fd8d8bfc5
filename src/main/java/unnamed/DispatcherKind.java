package unnamed;

/** Which of the standard coroutine dispatchers is meant. */
public enum DispatcherKind {
    DEFAULT,
    IO,
    MAIN,
    UNCONFINED
}
