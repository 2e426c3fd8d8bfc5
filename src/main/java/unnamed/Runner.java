package unnamed;

/** A deferred piece of work whose result is handed back. */
public interface Runner {
    Object execute();
}
