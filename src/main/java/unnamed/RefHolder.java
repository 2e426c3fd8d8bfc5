package unnamed;

/**
 * A shared reference; readers and writers synchronize on the holder.
 */
public final class RefHolder {
    public Object value;
}
