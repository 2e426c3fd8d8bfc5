/*
 * Confirms alignment-pattern candidates found by a row scan. handleCenter takes a row, a run end
 * and three horizontal run lengths, finds the centre column and re-measures the runs vertically
 * through it. A centre that passes is matched against earlier candidates: a repeat is returned
 * averaged, and a new one is stored and reported to the callback. Candidates persist across calls
 * on the same instance.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Looks for a QR alignment pattern (a 1:1:1 light-dark-light run across its middle) in an area
 * of the image. ObfuscatedHelper.findAlignment scans the rows; this class checks the runs.
 */
public final class AlignmentFinder {
    public final BitGrid image;
    public final ArrayList<AlignmentMark> candidates = new ArrayList<>(5);
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    /**
     * Scratch counts reused by every vertical check, so each call overwrites the previous call's
     * runs.
     */
    private final int[] crossCheckStateCount = new int[3];
    private final PointCallback callback;

    public AlignmentFinder(BitGrid image, int startX, int startY, int width, int height, float moduleSize,
                           PointCallback callback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.callback = callback;
    }

    /**
     * end is just past the last run: runs {2,3,2} ending at 10 give 10 - 2 - 1.5 = 6.5, the middle
     * run's centre.
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /** Whether each of the three runs is within half a module of the module size. */
    public boolean crossCheck(int[] stateCount) {
        // For moduleSize 4, each run must be strictly between 2 and 6 pixels, so 3, 4 or 5.
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.height;
        int[] stateCount = crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        // A middle run that reaches the top edge or grows longer than maxCount cannot be
        // confirmed, though the outer run above it may reach the edge.
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        // Restarts just below startI, so that row is counted only once.
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // The vertical total must be within 40% of the horizontal one: with 12 horizontally, 16
        // passes (20 < 24) but 17 fails (25 >= 24).
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return crossCheck(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }

    /**
     * Checks the candidate at row i, run end j vertically. A centre seen before is returned as
     * the average of both sightings; a new one is recorded (and reported) and null is returned.
     */
    public AlignmentMark handleCenter(int i, int j, int[] stateCount) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        // Middle runs longer than twice the horizontal middle run are cut off early.
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            // The module size comes from the horizontal runs, not the vertical ones.
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (AlignmentMark center : candidates) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    // The averaged mark is returned but not stored, so the list keeps the first
                    // sighting.
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            AlignmentMark point = new AlignmentMark(centerJ, centerI, estimatedModuleSize);
            candidates.add(point);
            if (callback != null) {
                callback.foundPossibleResultPoint(point);
            }
        }
        return null;
    }
}
