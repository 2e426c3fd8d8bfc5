package unnamed;

/** Produces a value on request. */
public interface ValueProducer {
    Object create();
}
