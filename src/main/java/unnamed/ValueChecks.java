/*
 * Asks the validator itself; the result is exactly what accepts gives.
 */
package unnamed;

/** Runs validators. */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static boolean isValid(ValueValidator validator, long value) {
        return validator.accepts(value);
    }
}
