/*
 * Carries a five-field response across a Parcel: an int code, a binder, a parcelable result and
 * two booleans. They are written in the safe-parcel format, where each field is tagged with its
 * number. The CREATOR, built with selector 22, is the reading side, so field numbers 1 to 5 here
 * must stay matched to what it reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An account-resolution response (play-services ResolveAccountResponse): version, account accessor binder, connection result and two flags. */
public final class BinderRecord implements Parcelable {
    public static final Parcelable.Creator<BinderRecord> CREATOR = new ParcelableCreator(22);

    public final int code;
    public final IBinder binder;
    public final hd0 result;
    public final boolean fourth;
    public final boolean fifth;

    public BinderRecord(int code, IBinder binder, hd0 result, boolean fourth, boolean fifth) {
        this.code = code;
        this.binder = binder;
        this.result = result;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves a header whose total size finishObjectHeader fills in from
        // start, so the two calls must bracket every field write.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.code);
        // With the false flag, a null binder or result is left out rather than written as an
        // explicit null entry.
        SafeParcelWriter.writeIBinder(out, 2, this.binder, false);
        SafeParcelWriter.writeParcelable(out, 3, this.result, flags, false);
        SafeParcelWriter.writeBoolean(out, 4, this.fourth);
        SafeParcelWriter.writeBoolean(out, 5, this.fifth);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
