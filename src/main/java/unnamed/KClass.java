package unnamed;

/** A Kotlin class reference for Java callers: the Java class with its kotlin.reflect.KClass. */
public final class KClass {
    public final Class<?> javaClass;
    public final kotlin.reflect.KClass<?> kotlinClass;

    public KClass(Class<?> javaClass) {
        this.javaClass = javaClass;
        this.kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** The fully qualified name; null for local and anonymous classes. */
    public final String getQualifiedName() {
        return this.kotlinClass.getQualifiedName();
    }
}
