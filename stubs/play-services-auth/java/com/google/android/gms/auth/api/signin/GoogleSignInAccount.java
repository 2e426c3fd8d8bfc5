package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import unnamed.ParcelableCreator;

import java.util.ArrayList;

/** Stand-in for play-services-auth (not served here): a signed-in Google account as its parcel carries it. */
public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelableCreator(17);

    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expiration;
    public final String obfuscatedId;
    public final ArrayList scopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expiration, String obfuscatedId, ArrayList scopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expiration = expiration;
        this.obfuscatedId = obfuscatedId;
        this.scopes = scopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields tagged by number, as the creator reads them. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeString(out, 2, this.id, false);
        SafeParcelWriter.writeString(out, 3, this.idToken, false);
        SafeParcelWriter.writeString(out, 4, this.email, false);
        SafeParcelWriter.writeString(out, 5, this.displayName, false);
        SafeParcelWriter.writeParcelable(out, 6, this.photoUrl, flags, false);
        SafeParcelWriter.writeString(out, 7, this.serverAuthCode, false);
        SafeParcelWriter.writeLong(out, 8, this.expiration);
        SafeParcelWriter.writeString(out, 9, this.obfuscatedId, false);
        SafeParcelWriter.writeTypedList(out, 10, this.scopes, false);
        SafeParcelWriter.writeString(out, 11, this.givenName, false);
        SafeParcelWriter.writeString(out, 12, this.familyName, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
