package unnamed;

/** A batch of log requests sent together (datatransport-cct BatchedLogRequest). */
public abstract class eu {
}
