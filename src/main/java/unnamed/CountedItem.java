/*
 * Carries a view's saved state plus one scroll position int through a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** A scroll view's saved state (NestedScrollView.SavedState): the view state plus the scroll position. */
public final class CountedItem extends View.BaseSavedState {
    public static final Parcelable.Creator<CountedItem> CREATOR = new ParcelableCreator(9);

    /**
     * The position written after the super state; toString reports it as scrollPosition.
     */
    public int count;

    public CountedItem(Parcel source) {
        super(source);
    }

    public CountedItem(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The super state goes first, so a reader must take the int after it.
        super.writeToParcel(out, flags);
        out.writeInt(count);
    }

    @Override
    public String toString() {
        return "HorizontalScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this))
                + " scrollPosition=" + count + "}";
    }
}
