package unnamed;

/** Compose's TextUnitType equality on packed types. */
public final class ml4 {
    private ml4() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
