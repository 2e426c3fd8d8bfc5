package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** A messenger's binder as it is parcelled (MessengerCompat-style): the strong binder alone. */
public final class BinderHolder implements Parcelable {
    public static final Parcelable.Creator<BinderHolder> CREATOR = new ParcelableCreator(28);

    public final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(binder);
    }
}
