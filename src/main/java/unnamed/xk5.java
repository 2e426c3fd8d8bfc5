/*
 * Wraps Play services' SafeParcelReader field readers as static helpers. A parcel is read in a
 * fixed order: k validates the object header and returns its end position, each field header is
 * passed to a typed reader (a, b, c, g, h) or skipped with j, and e then checks that reading
 * stopped exactly at that end position.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Play services' SafeParcelReader under the short names the copied creators call. */
public final class xk5 {
    private xk5() {
    }

    public static Bundle a(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Parcelable b(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static String c(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static void e(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static boolean g(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int h(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static int i(Parcel parcel, int header) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static void j(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * The returned end position is the value that must later be passed to e.
     */
    public static int k(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Checks that the field has exactly the expected size. */
    public static void l(Parcel parcel, int header, int size) {
        int actual = SafeParcelReader.readSize(parcel, header);
        if (actual != size) {
            String hex = Integer.toHexString(actual);
            // For example, an expected size of 4 with a stored size of 8 throws "Expected size 4
            // got 8 (0x8)", with the parcel attached to the exception.
            throw new SafeParcelReader.ParseException("Expected size " + size + " got " + actual
                    + " (0x" + hex + ")", parcel);
        }
    }
}
