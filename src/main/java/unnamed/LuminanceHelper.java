package unnamed;

import android.content.Context;

/**
 * Two helpers under one name. As a binarizer it holds a luminance source and the buffers
 * ObfuscatedHelper type 12 uses to turn it into black and white. As the shared instance it
 * answers whether the app holds the wake lock permission.
 */
public final class LuminanceHelper {
    private static LuminanceHelper instance;

    public Object source;
    public Object rowBuffer = new byte[0];
    public Object buckets = new int[32];
    public Object matrix;
    private Boolean hasWakeLockPermission;

    public LuminanceHelper(LumaSource source) {
        this.source = source;
    }

    private LuminanceHelper() {
    }

    public static synchronized LuminanceHelper getInstance() {
        if (instance == null) {
            instance = new LuminanceHelper();
        }
        return instance;
    }

    /** Checked once and remembered. */
    public boolean hasWakeLockPermission(Context context) {
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        return hasWakeLockPermission;
    }

    /**
     * The black point from a 32-bucket histogram: the valley between the two highest peaks, the
     * second peak weighted by its squared distance from the first. Peaks too close together
     * (a low-contrast image) give NotFound.
     */
    public static int estimateBlackPoint(int[] buckets) throws NotFound {
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;
        for (int x = 0; x < numBuckets; x++) {
            if (buckets[x] > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = buckets[x];
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
        }
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < numBuckets; x++) {
            int distanceToBiggest = x - firstPeak;
            int score = buckets[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }
        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw NotFound.get();
        }
        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        for (int x = secondPeak - 1; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }
        return bestValley << 3;
    }
}
