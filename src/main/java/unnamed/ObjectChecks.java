/*
 * Compares two references with equals; two nulls are equal, and null against non-null is unequal.
 */
package unnamed;

/** Null-safe equality, as Kotlin's Intrinsics.areEqual. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
