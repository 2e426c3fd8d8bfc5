/*
 * Holds the nine values of one timed invocation and writes them into a Parcel in the SafeParcel
 * layout, each value under its own numbered tag from 1 to 9. Reading back goes through CREATOR, so
 * a tag number changed here must change on the reading side too.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One timed API method invocation (play-services MethodInvocation). */
public final class TimingRecord implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild instances of a Parcelable class
     * from a Parcel.
     */
    public static final Parcelable.Creator<TimingRecord> CREATOR = new ParcelableCreator(20);

    public final int first;
    public final int second;
    public final int third;
    public final long startTime;
    public final long endTime;
    public final String sixth;
    public final String seventh;
    public final int eighth;
    public final int ninth;

    public TimingRecord(int first, int second, int third, long startTime, long endTime, String sixth, String seventh, int eighth, int ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns where the header sits, and finishObjectHeader then fills in
        // the object's total size, so a reader can skip over tags it does not know.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.first);
        SafeParcelWriter.writeInt(out, 2, this.second);
        SafeParcelWriter.writeInt(out, 3, this.third);
        SafeParcelWriter.writeLong(out, 4, this.startTime);
        SafeParcelWriter.writeLong(out, 5, this.endTime);
        // With false, a null string is left out of the parcel rather than written as an explicit
        // null, so a reader finds that tag absent.
        SafeParcelWriter.writeString(out, 6, this.sixth, false);
        SafeParcelWriter.writeString(out, 7, this.seventh, false);
        SafeParcelWriter.writeInt(out, 8, this.eighth);
        SafeParcelWriter.writeInt(out, 9, this.ninth);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
