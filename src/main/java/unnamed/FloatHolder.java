package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/** A saved float state value (Compose's ParcelableSnapshotMutableFloatState), parcelled as its value. Reads and
 * writes go through a snapshot state, so a composition that reads it recomposes on change. */
public final class FloatHolder implements Parcelable {
    public static final Parcelable.Creator<FloatHolder> CREATOR = new ParcelableCreator(11);

    private final MutableFloatState state;

    public FloatHolder(float value) {
        this.state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    public float get() {
        return state.getFloatValue();
    }

    public void set(float value) {
        state.setFloatValue(value);
    }

    public float floatValue() {
        return get();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(get());
    }
}
