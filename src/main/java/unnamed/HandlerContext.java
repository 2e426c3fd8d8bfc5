package unnamed;

/** The context a session handler reports to. */
public interface HandlerContext {
}
