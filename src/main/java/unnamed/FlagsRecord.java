/*
 * Parcelable holding five values, written in Play services' SafeParcel format with each value
 * under its own field number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Play services root telemetry configuration: version, two flags and two ints. */
public final class FlagsRecord implements Parcelable {
    public static final Parcelable.Creator<FlagsRecord> CREATOR = new ParcelableCreator(25);

    public final int first;
    public final boolean second;
    public final boolean third;
    public final int fourth;
    public final int fifth;

    public FlagsRecord(int first, boolean second, boolean third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // fills in the written length. The fields must therefore be written between these two
        // calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Field numbers 1 to 5 follow the constructor's order; changing them changes what a reader
        // finds under each number.
        SafeParcelWriter.writeInt(out, 1, this.first);
        SafeParcelWriter.writeBoolean(out, 2, this.second);
        SafeParcelWriter.writeBoolean(out, 3, this.third);
        SafeParcelWriter.writeInt(out, 4, this.fourth);
        SafeParcelWriter.writeInt(out, 5, this.fifth);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
