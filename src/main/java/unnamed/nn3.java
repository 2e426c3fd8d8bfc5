package unnamed;

/** A class as Kotlin reflection names it (KClass); c() is the qualified name. */
public final class nn3 {
    private final Class<?> type;

    private nn3(Class<?> type) {
        this.type = type;
    }

    public static nn3 a(Class<?> type) {
        return new nn3(type);
    }

    public String c() {
        return type.getCanonicalName();
    }
}
