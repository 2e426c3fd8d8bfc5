package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** Play services telemetry data (TelemetryData): the configuration version and the method invocations. */
public final class IntListHolder implements Parcelable {
    public static final Parcelable.Creator<IntListHolder> CREATOR = new ParcelableCreator(15);

    public final int code;
    public final ArrayList timings;

    public IntListHolder(int code, ArrayList timings) {
        this.code = code;
        this.timings = timings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.code);
        SafeParcelWriter.writeTypedList(out, 2, this.timings, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
