package unnamed;

/** The shared empty int-to-object map. */
public final class xv1 {
    public static final qs2 a = new qs2();

    private xv1() {
    }
}
