package unnamed;

/** Accepts or rejects a packed value. */
public interface ValueValidator {
    boolean accepts(long value);
}
