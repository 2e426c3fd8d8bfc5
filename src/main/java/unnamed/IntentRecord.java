package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A sign-in result record (play-services signin): two ints and the resolution intent. */
public final class IntentRecord implements Parcelable {
    public static final Parcelable.Creator<IntentRecord> CREATOR = new ParcelableCreator(16);

    public final int first;
    public final int second;
    public final Intent intent;

    public IntentRecord(int first, int second, Intent intent) {
        this.first = first;
        this.second = second;
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.first);
        SafeParcelWriter.writeInt(out, 2, this.second);
        SafeParcelWriter.writeParcelable(out, 3, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
