package unnamed;

/** Release helpers for the crypto store's resources. */
public final class Support {
    private Support() {
    }

    /** Closes the resource; a failure to close propagates. */
    public static void dispose(AutoCloseable resource) throws Exception {
        resource.close();
    }

    /** Releases the store's file lock. */
    public static void release(StoreLock lock) throws Exception {
        lock.close();
    }

    /** Registers a finished encoder description; see EncoderBinding.register. */
    public static EncoderBinding register(Object binding) {
        return EncoderBinding.register(binding);
    }

    /** Binds type to inner; see EncoderBinding.bind. */
    public static EncoderBinding bind(Class type, Object inner) {
        return EncoderBinding.bind(type, inner);
    }

    /** The binding under field number index; see EncoderBinding.at. */
    public static EncoderBinding at(Object inner, int index) {
        return EncoderBinding.at(inner, index);
    }
}
