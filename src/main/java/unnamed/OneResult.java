package unnamed;

/** The {@link Indexed} counterpart of {@link One}. */
public final class OneResult implements Indexed {
    public static final OneResult INSTANCE = new OneResult();

    private OneResult() {
    }

    @Override
    public String toString() {
        return "OneResult";
    }
}
