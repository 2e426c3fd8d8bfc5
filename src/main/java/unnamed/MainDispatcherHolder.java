/*
 * Holds the main-thread coroutine dispatcher, which is looked up once when this class initializes.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatcher of kotlinx.coroutines. */
public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher MAIN = Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
