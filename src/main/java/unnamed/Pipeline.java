package unnamed;

import kotlin.coroutines.Continuation;

/** A flow stage that collects into a collector. */
public interface Pipeline {
    Object collect(Object collector, Continuation continuation);
}
