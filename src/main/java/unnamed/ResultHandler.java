package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import kotlin.NoWhenBranchMatchedException;

/**
 * The callback of an activity-result launcher; kind 11 takes the answer to the notification
 * permission request, which needs no further action (the push code checks the permission itself).
 */
public final class ResultHandler implements ActivityResultCallback<Object> {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 11) {
            Log.i("Telnoro", "notification permission granted=" + result);
        }
    }

    /** The failure of an exhaustive switch that met an unknown value. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
