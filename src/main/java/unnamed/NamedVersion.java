package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A play-services API feature (Feature): name, old version int and version. */
public final class NamedVersion implements Parcelable {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new ParcelableCreator(29);

    public final long version;
    public final int code;
    public final String name;

    public NamedVersion(long version, int code, String name) {
        this.version = version;
        this.code = code;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.name, false);
        SafeParcelWriter.writeInt(out, 2, this.code);
        SafeParcelWriter.writeLong(out, 3, this.version);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
