/*
 * A two-value enum whose getNumber returns its fixed code: 0 for UNKNOWN and 1 for TRANSLATE.
 */
package unnamed;

public enum TranslationType implements NumberedEnum {
    UNKNOWN(0),
    TRANSLATE(1);

    public final int code;

    TranslationType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }
}
