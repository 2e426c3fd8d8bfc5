package unnamed;

/** The failure of reading a composition local that no provider supplies. */
public final class LocalErrors {
    private LocalErrors() {
    }

    public static void missing(String name) {
        throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
    }
}
