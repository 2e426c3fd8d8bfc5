package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A fragment manager's saved state (FragmentManagerState): saved and active fragment whos, the
 * back stack and its index, the primary navigation fragment, the saved back stacks by name and
 * the fragments launched for a result.
 */
public final class ListsHolder implements Parcelable {
    public static final Parcelable.Creator<ListsHolder> CREATOR = new ParcelableCreator(6);

    public ArrayList primaryKeys;
    public ArrayList secondaryKeys;
    public TypedItemA[] itemArray;
    public int index;
    public String currentKey;
    public ArrayList extraKeys = new ArrayList();
    public ArrayList itemList = new ArrayList();
    public ArrayList counters;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(primaryKeys);
        out.writeStringList(secondaryKeys);
        out.writeTypedArray(itemArray, flags);
        out.writeInt(index);
        out.writeString(currentKey);
        out.writeStringList(extraKeys);
        out.writeTypedList(itemList);
        out.writeTypedList(counters);
    }
}
