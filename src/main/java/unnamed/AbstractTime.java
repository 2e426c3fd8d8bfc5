/*
 * Holds the raw ASCII bytes of a GeneralizedTime and reports which optional fields are present by
 * checking fixed byte offsets. Text comes either from bytes, which are validated and copied, or
 * from a Date formatted as UTC with milliseconds. Equality and hashing compare the bytes, so two
 * texts for the same instant are unequal.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * An ASN.1 GeneralizedTime (BouncyCastle ASN1GeneralizedTime): the ASCII time text
 * YYYYMMDDHH[MM[SS[.f*]]][Z|+-HHMM] as contents.
 */
public abstract class AbstractTime extends Asn1Object {
    public final byte[] contents;

    public AbstractTime(byte[] contents) {
        // Only the four leading year characters are validated; later fields are not checked here.
        if (contents.length < 4) {
            throw new IllegalArgumentException("GeneralizedTime string too short");
        }
        // The array is cloned, so later changes to the caller's array leave this value unchanged.
        this.contents = contents.clone();
        if (!(isDigit(0) && isDigit(1) && isDigit(2) && isDigit(3))) {
            throw new IllegalArgumentException("illegal characters in GeneralizedTime string");
        }
    }

    public AbstractTime(Date time) {
        // The pattern yields 14 digits, a dot, 3 digits and 'Z', which is 19 bytes, so the '.'
        // lands at index 14.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss.SSS'Z'", Locale.US);
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        this.contents = ByteStrings.asciiBytes(format.format(time));
    }

    /**
     * Returns false past the end, so the has* checks on short text answer false instead of
     * throwing.
     */
    private boolean isDigit(int pos) {
        return contents.length > pos && contents[pos] >= '0' && contents[pos] <= '9';
    }

    public final boolean hasFractionalSeconds() {
        for (int i = 0; i != contents.length; i++) {
            // A dot counts as fractional seconds only at index 14, directly after the
            // YYYYMMDDHHMMSS digits.
            if (contents[i] == '.' && i == 14) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasSeconds() {
        return isDigit(12) && isDigit(13);
    }

    public final boolean hasMinutes() {
        return isDigit(10) && isDigit(11);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(contents);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AbstractTime && java.util.Arrays.equals(contents, ((AbstractTime) obj).contents);
    }
}
