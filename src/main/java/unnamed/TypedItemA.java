/*
 * Rebuilds a saved fragment transaction from a Parcel and writes it back in the same layout. A
 * Parcel carries no field names, so the constructor and writeToParcel must walk the fourteen
 * fields in the same order. Adding or moving a field in only one of them shifts every later read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A saved fragment transaction (fragment BackStackRecordState): the ops, the fragments they name,
 * the lifecycle states, transition, name and index, the bread crumbs, the shared-element names
 * and whether reordering is allowed.
 */
public final class TypedItemA implements Parcelable {
    public static final Parcelable.Creator<TypedItemA> CREATOR = new ParcelableCreator(2);

    public final int[] ops;
    public final ArrayList<String> fragmentWhos;
    public final int[] oldMaxLifecycleStates;
    public final int[] currentMaxLifecycleStates;
    public final int transition;
    public final String name;
    public final int index;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbTitleText;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbShortTitleText;
    public final ArrayList<String> sharedElementSourceNames;
    public final ArrayList<String> sharedElementTargetNames;
    public final boolean reorderingAllowed;

    public TypedItemA(Parcel in) {
        // createIntArray reads the length that writeIntArray wrote first, and an array written as
        // null comes back null.
        this.ops = in.createIntArray();
        this.fragmentWhos = in.createStringArrayList();
        this.oldMaxLifecycleStates = in.createIntArray();
        this.currentMaxLifecycleStates = in.createIntArray();
        this.transition = in.readInt();
        this.name = in.readString();
        this.index = in.readInt();
        this.breadCrumbTitleRes = in.readInt();
        // CHAR_SEQUENCE_CREATOR pairs with TextUtils.writeToParcel in writeToParcel and keeps the
        // text's spans, which a plain readString would drop.
        this.breadCrumbTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.breadCrumbShortTitleRes = in.readInt();
        this.breadCrumbShortTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.sharedElementSourceNames = in.createStringArrayList();
        this.sharedElementTargetNames = in.createStringArrayList();
        // The flag travels as an int, written as 1 or 0; on reading, any non-zero value counts as
        // true.
        this.reorderingAllowed = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match the reads in the Parcel constructor, one field for one field.
        out.writeIntArray(ops);
        out.writeStringList(fragmentWhos);
        out.writeIntArray(oldMaxLifecycleStates);
        out.writeIntArray(currentMaxLifecycleStates);
        out.writeInt(transition);
        out.writeString(name);
        out.writeInt(index);
        out.writeInt(breadCrumbTitleRes);
        TextUtils.writeToParcel(breadCrumbTitleText, out, 0);
        out.writeInt(breadCrumbShortTitleRes);
        TextUtils.writeToParcel(breadCrumbShortTitleText, out, 0);
        out.writeStringList(sharedElementSourceNames);
        out.writeStringList(sharedElementTargetNames);
        out.writeInt(reorderingAllowed ? 1 : 0);
    }
}
