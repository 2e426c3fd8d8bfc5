/*
 * Pairs the saved fragment whos with their saved transactions, and parcels them as a string list
 * followed by a typed list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A saved back stack (fragment BackStackState): the fragments' whos and the saved transactions. */
public final class TypedItemB implements Parcelable {
    public static final Parcelable.Creator<TypedItemB> CREATOR = new ParcelableCreator(3);

    public final List<String> fragments;
    public final List<TypedItemA> transactions;

    public TypedItemB(List<String> fragments, List<TypedItemA> transactions) {
        this.fragments = fragments;
        this.transactions = transactions;
    }

    public TypedItemB(Parcel in) {
        this.fragments = in.createStringArrayList();
        // createTypedArrayList rebuilds each entry through TypedItemA.CREATOR, matching
        // writeTypedList, which calls each element's writeToParcel. The two lists must keep this
        // order on both sides.
        this.transactions = in.createTypedArrayList(TypedItemA.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(fragments);
        out.writeTypedList(transactions);
    }
}
