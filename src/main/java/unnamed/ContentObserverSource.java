package unnamed;

import kotlin.coroutines.Continuation;

/** Suspends until the observed content changes. */
public interface ContentObserverSource {
    Object awaitChange(Continuation continuation);
}
