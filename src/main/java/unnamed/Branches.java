package unnamed;

/** A `when` with no matching branch, as Kotlin's NoWhenBranchMatchedException. */
public final class Branches {
    private Branches() {
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
