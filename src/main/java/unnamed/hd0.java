/*
 * Holds the outcome of a Play services connection attempt and carries it between processes as a
 * Parcelable. Each value is set once in the constructor, then written in SafeParcel format, where
 * every field carries a numeric tag so the reader matches fields by tag rather than by position.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A connection result (play-services ConnectionResult): version, status code, resolution and message. */
public final class hd0 implements Parcelable {
    public static final Parcelable.Creator<hd0> CREATOR = new ParcelableCreator(26);

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public hd0(int versionCode, int statusCode, PendingIntent pendingIntent, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeInt(out, 2, this.statusCode);
        // The intent and message may be null, and passing false skips a null field instead of
        // writing an empty one.
        SafeParcelWriter.writeParcelable(out, 3, this.pendingIntent, flags, false);
        SafeParcelWriter.writeString(out, 4, this.message, false);
        // Writes the total length back into the header, so a reader can skip the whole object.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
