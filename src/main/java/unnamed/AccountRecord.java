/*
 * A Parcelable holding an int code, an Android Account, a second int and a GoogleSignInAccount.
 * writeToParcel writes them in SafeParcel format under field ids 1 to 4. CREATOR is a
 * ParcelableCreator built with 21.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An account-resolution request (play-services ResolveAccountRequest): version, account, session id and the signed-in account. */
public final class AccountRecord implements Parcelable {
    public static final Parcelable.Creator<AccountRecord> CREATOR = new ParcelableCreator(21);

    public final int code;
    public final Account account;
    public final int third;
    public final GoogleSignInAccount signInAccount;

    public AccountRecord(int code, Account account, int third, GoogleSignInAccount signInAccount) {
        this.code = code;
        this.account = account;
        this.third = third;
        this.signInAccount = signInAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned start position lets finishObjectHeader fill in the object's length, so
        // every field write must come between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.code);
        // With writeNull false, a null account or sign-in account is left out of the parcel
        // instead of being written as a null marker.
        SafeParcelWriter.writeParcelable(out, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(out, 3, this.third);
        SafeParcelWriter.writeParcelable(out, 4, this.signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
