package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's check() and error() failures, and the end of an exhaustive when. */
public final class Checks {
    private Checks() {
    }

    /** error(message) */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** check(false) { message } */
    public static void reportInvalidState(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over an enum that matched none of its branches. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** checkNotNull(value) { message }: a required value was null. */
    public static void reportNullValue(String message) {
        throw new IllegalStateException(message);
    }

    /** checkState(condition, message): throws when the condition does not hold. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Preconditions.checkNotNull(value, message): throws when the value is null. */
    public static <T> T notNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
