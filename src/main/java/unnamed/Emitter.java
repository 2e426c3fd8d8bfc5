package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A flow collector that checks where emissions come from: the context it collects in. */
public final class Emitter {
    public final CoroutineContext collectContext;

    public Emitter(CoroutineContext collectContext) {
        this.collectContext = collectContext;
    }
}
