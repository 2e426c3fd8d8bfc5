package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** The wake lock held while an intent marked wakeful is delivered to the messaging service. */
public final class WakefulLock {
    public static final Object LOCK = new Object();
    public static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    public static PowerManager.WakeLock wakeLock;

    private WakefulLock() {
    }

    /** Creates the reference-counted wake lock once. */
    public static void init(Context context) {
        synchronized (LOCK) {
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
                wakeLock.setReferenceCounted(true);
            }
        }
    }

    /** Releases the lock taken for a wakeful intent; other intents are left alone. */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (LOCK) {
            if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }
}
