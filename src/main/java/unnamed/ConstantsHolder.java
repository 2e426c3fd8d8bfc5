/*
 * Exposes the constant ZERO and constructs one InitMarker when the class initializes.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        new InitMarker();
    }
}
