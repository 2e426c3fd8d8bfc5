package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core's ContextCompat.checkSelfPermission. */
public final class p36 {
    private p36() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the permission in this context. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
