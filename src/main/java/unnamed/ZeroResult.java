package unnamed;

/** The {@link Indexed} counterpart of {@link Zero}. */
public final class ZeroResult implements Indexed {
    public static final ZeroResult INSTANCE = new ZeroResult();

    private ZeroResult() {
    }

    @Override
    public String toString() {
        return "ZeroResult";
    }
}
