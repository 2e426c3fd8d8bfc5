/*
 * Parcelable key identified only by its int index: equality, hash and the printed form follow the
 * index, and parcelling writes just that int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyKey implements Parcelable {

    /**
     * Creator that Parcelable requires for reading keys back; writeToParcel leaves exactly one int
     * for it.
     */
    public static final Parcelable.Creator<LazyKey> CREATOR = new ParcelableCreator(4);

    public final int index;

    public LazyKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        // 0 means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LazyKey) {
                LazyKey other = (LazyKey) obj;
                return index == other.index;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DefaultLazyKey(index=");
        sb.append(index);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
    }
}
