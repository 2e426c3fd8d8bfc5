package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatchers. */
public final class DispatcherSet {
    public static final DispatcherSet instance = new DispatcherSet();

    /** Runs at once when already on the main thread, else posts to it. */
    public final MainCoroutineDispatcher immediate;
    public final MainCoroutineDispatcher main;

    private DispatcherSet() {
        this.main = Dispatchers.getMain();
        this.immediate = this.main.getImmediate();
    }
}
