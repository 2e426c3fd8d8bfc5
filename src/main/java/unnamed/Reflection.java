package unnamed;

/** Kotlin class references for Java callers. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass classOf(Class<?> javaClass) {
        return new KClass(javaClass);
    }
}
