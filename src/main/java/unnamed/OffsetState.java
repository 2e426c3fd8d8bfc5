/*
 * Keeps a scroll offset within bounds and shifts it so a requested range comes into view.
 * updateOffset derives the upper bound, adjusts the offset only when the range's left or top
 * differs from the last one seen, clamps it, and records the size argument. The orientation is
 * stored in snapshot state, reachable only through valueState's getValue.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class OffsetState {
    public static final StateSaver SAVER = SaverFactory.create(new SaveLambdas(10), new RestoreLambdas(27));
    public final FloatHolder anchorOffset;
    public final FloatHolder maxOffset;
    public final IntValueHolder scrollPosition;
    public Bounds lastRange;
    public long lastUpdate;
    public final ObservableValue valueState;

    public OffsetState(Orientation orientation, float anchorOffset) {
        this.anchorOffset = new FloatHolder(anchorOffset);
        this.maxOffset = new FloatHolder(0.0f);
        this.scrollPosition = new IntValueHolder(0);
        this.lastRange = Bounds.ZERO;
        this.lastUpdate = PackedValues.UNSPECIFIED;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.valueState = SnapshotStateKt.mutableStateOf(orientation, policy)::getValue;
    }

    public final void updateOffset(Orientation orientation, Bounds anchorRange, int maxOffset, int currentRawOffset) {
        // The bound is currentRawOffset minus the maxOffset argument: 500 and 200 give 300, the
        // largest allowed anchor offset.
        float max = currentRawOffset - maxOffset;
        this.maxOffset.set(max);
        boolean vertical = true;
        // Only left and top are compared, so a range that differs just in bottom or right counts
        // as unchanged and is not scrolled to.
        if (!(anchorRange.left == this.lastRange.left && anchorRange.top == this.lastRange.top)) {
            // Any orientation other than Vertical measures along left and right instead of top and
            // bottom.
            if (orientation != Orientation.Vertical) {
                vertical = false;
            }
            float start = vertical ? anchorRange.top : anchorRange.left;
            float end = vertical ? anchorRange.bottom : anchorRange.right;
            float current = this.anchorOffset.get();
            float viewport = maxOffset;
            float visibleEnd = viewport + current;
            // Shifts the offset so that the range becomes visible.
            float delta = end > visibleEnd || start < current && end - start > viewport ? end - visibleEnd
                    : start < current && end - start <= viewport ? start - current : 0.0f;
            // Example with offset 100 and size 50, so the visible end is 150. A range 160..180
            // ends past 150, giving delta 30 and offset 130. A range 80..90 starts early and fits,
            // giving delta -20 and offset 80. A range 110..140 is already visible, giving delta 0.
            this.anchorOffset.set(this.anchorOffset.get() + delta);
            this.lastRange = anchorRange;
        }
        // Clamping runs on every call, even when the range is unchanged, so a smaller bound pulls
        // an old offset back within 0..max.
        this.anchorOffset.set(RangeUtils.clampFloat(this.anchorOffset.get(), 0.0f, max));
        this.scrollPosition.set(maxOffset);
    }
}
