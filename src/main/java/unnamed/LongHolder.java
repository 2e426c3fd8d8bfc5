package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved long state value (Compose's ParcelableSnapshotMutableLongState), parcelled as its value. */
public final class LongHolder implements Parcelable {
    public static final Parcelable.Creator<LongHolder> CREATOR = new ParcelableCreator(13);

    public long value;

    public LongHolder(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(value);
    }
}
