/*
 * Saves and restores a fragment's state through a Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * always change together. Booleans travel as ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fragment's saved state (FragmentState): class name, who, layout origin, ids and tag, the
 * retain/removing/detached/hidden flags, the max lifecycle state, the target and the user-visible
 * hint.
 */
public final class ParcelRecord implements Parcelable {
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelableCreator(7);

    public final String className;
    public final String who;
    public final boolean fromLayout;
    public final int fragmentId;
    public final int containerId;
    public final String tag;
    public final boolean retainInstance;
    public final boolean removing;
    public final boolean detached;
    public final boolean hidden;
    public final int maxLifecycleState;
    public final String targetWho;
    public final int targetRequestCode;
    public final boolean userVisibleHint;

    /**
     * Reads must follow writeToParcel's order exactly. A Parcel carries no field names, so one
     * mismatch shifts every later field.
     */
    public ParcelRecord(Parcel in) {
        this.className = in.readString();
        this.who = in.readString();
        // Any nonzero int reads as true, while writeToParcel only writes 1 or 0.
        this.fromLayout = in.readInt() != 0;
        this.fragmentId = in.readInt();
        this.containerId = in.readInt();
        this.tag = in.readString();
        this.retainInstance = in.readInt() != 0;
        this.removing = in.readInt() != 0;
        this.detached = in.readInt() != 0;
        this.hidden = in.readInt() != 0;
        this.maxLifecycleState = in.readInt();
        // May be null, since writeString and readString carry null strings.
        this.targetWho = in.readString();
        this.targetRequestCode = in.readInt();
        this.userVisibleHint = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(className);
        out.writeString(who);
        out.writeInt(fromLayout ? 1 : 0);
        out.writeInt(fragmentId);
        out.writeInt(containerId);
        out.writeString(tag);
        out.writeInt(retainInstance ? 1 : 0);
        out.writeInt(removing ? 1 : 0);
        out.writeInt(detached ? 1 : 0);
        out.writeInt(hidden ? 1 : 0);
        out.writeInt(maxLifecycleState);
        out.writeString(targetWho);
        out.writeInt(targetRequestCode);
        out.writeInt(userVisibleHint ? 1 : 0);
    }
}
