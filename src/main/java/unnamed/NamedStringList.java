package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/** A named list of strings (play-services signin): the values in field 1, the name in field 2. */
public final class NamedStringList implements Parcelable {
    public static final Parcelable.Creator<NamedStringList> CREATOR = new ParcelableCreator(18);

    public final String name;
    public final ArrayList<String> values;

    public NamedStringList(String name, ArrayList<String> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, this.values, false);
        SafeParcelWriter.writeString(out, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
