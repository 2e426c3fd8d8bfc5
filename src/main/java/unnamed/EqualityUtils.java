package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** Null-safe equality and the late-initialization failure. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Thrown when a lateinit property is read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** The same as areEqual. */
    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    /** The same as areEqual. */
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /** The same as areEqual. */
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
