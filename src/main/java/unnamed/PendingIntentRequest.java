/*
 * Carries what is needed to launch an IntentSender for a result: the sender, an optional fill-in
 * intent, and the flag mask and values. It writes all four to a Parcel.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** A request to start an IntentSender for a result (androidx.activity IntentSenderRequest). */
public final class PendingIntentRequest implements Parcelable {
    public static final Parcelable.Creator<PendingIntentRequest> CREATOR = new ParcelableCreator(8);

    public final IntentSender intentSender;
    /**
     * May be null; writeParcelable records a null marker in that case.
     */
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public PendingIntentRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written as sender, fill-in intent, mask, then values, and any reader must take them in
        // that order.
        out.writeParcelable(intentSender, flags);
        out.writeParcelable(fillInIntent, flags);
        out.writeInt(flagsMask);
        out.writeInt(flagsValues);
    }
}
