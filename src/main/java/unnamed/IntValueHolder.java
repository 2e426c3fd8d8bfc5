package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved int state value (Compose's ParcelableSnapshotMutableIntState), parcelled as its value. */
public final class IntValueHolder implements Parcelable {
    public static final Parcelable.Creator<IntValueHolder> CREATOR = new ParcelableCreator(12);

    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(value);
    }
}
