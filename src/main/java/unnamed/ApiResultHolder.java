package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A sign-in response (play-services signin): version, connection result and the account-resolution response. */
public final class ApiResultHolder implements Parcelable {
    public static final Parcelable.Creator<ApiResultHolder> CREATOR = new ParcelableCreator(19);

    public final int code;
    public final hd0 result;
    public final BinderRecord binderRecord;

    public ApiResultHolder(int code, hd0 result, BinderRecord binderRecord) {
        this.code = code;
        this.result = result;
        this.binderRecord = binderRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.code);
        SafeParcelWriter.writeParcelable(out, 2, this.result, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, this.binderRecord, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
