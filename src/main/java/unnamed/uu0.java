package unnamed;

import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines Dispatchers: reading a makes sure the dispatchers are set up. */
public final class uu0 {
    public static final Dispatchers a = Dispatchers.INSTANCE;

    private uu0() {
    }
}
