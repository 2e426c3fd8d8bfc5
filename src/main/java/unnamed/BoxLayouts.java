package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The measure policy of a Box (cached for the common alignments). */
public final class BoxLayouts {
   private BoxLayouts() {
   }

   public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
      return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
   }
}
