package unnamed;

/** The upstream a GuardedFlowCollector was created for. */
public interface mv0 {
}
