package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved float state value (Compose's ParcelableSnapshotMutableFloatState), parcelled as its value. */
public final class FloatHolder implements Parcelable {
    public static final Parcelable.Creator<FloatHolder> CREATOR = new ParcelableCreator(11);

    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(value);
    }
}
