/*
 * Gives the WorkManager for a context; each call delegates to WorkManager.getInstance.
 */
package unnamed;

import android.content.Context;
import androidx.work.WorkManager;

/** WorkManager's instance accessor. */
public final class p15 {
    /**
     * Only the static accessor is used.
     */
    private p15() {
    }

    /** WorkManager.getInstance(context) */
    public static WorkManager c(Context context) {
        return WorkManager.getInstance(context);
    }
}
