package unnamed;

import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;

/** A rounded rectangle whose corners are all the same needs no path. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static boolean isExcluded(RoundRect roundRect) {
        return RoundRectKt.isSimple(roundRect);
    }
}
