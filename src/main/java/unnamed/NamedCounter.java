package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A fragment launched for a result (FragmentManager.LaunchedFragmentInfo): the fragment's who and the request code. */
public final class NamedCounter implements Parcelable {
    public static final Parcelable.Creator<NamedCounter> CREATOR = new ParcelableCreator(5);

    public String name;
    public int count;

    public NamedCounter() {
    }

    public NamedCounter(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(count);
    }
}
