package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines Dispatchers: q is the IO dispatcher. */
public final class lp0 {
    public static final CoroutineDispatcher q = Dispatchers.getIO();

    private lp0() {
    }
}
