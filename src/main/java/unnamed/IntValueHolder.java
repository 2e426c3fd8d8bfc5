package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** A saved int state value (Compose's ParcelableSnapshotMutableIntState), parcelled as its value. Reads and
 * writes go through a snapshot state, so a composition that reads it recomposes on change. */
public final class IntValueHolder implements Parcelable {
    public static final Parcelable.Creator<IntValueHolder> CREATOR = new ParcelableCreator(12);

    private final MutableIntState state;

    public IntValueHolder(int value) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public int get() {
        return state.getIntValue();
    }

    public void set(int value) {
        state.setIntValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(get());
    }
}
