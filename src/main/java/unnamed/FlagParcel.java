package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A spinner's saved state (AppCompatSpinner.SavedState): the view state plus whether the dropdown was showing. */
public final class FlagParcel extends View.BaseSavedState {
    public static final Parcelable.Creator<FlagParcel> CREATOR = new ParcelableCreator(1);

    public boolean flag;

    public FlagParcel(Parcel source) {
        super(source);
    }

    public FlagParcel(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte((byte) (flag ? 1 : 0));
    }
}
