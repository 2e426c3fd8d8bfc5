package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** Computes an activity's window bounds. */
public interface ub3 {
    Rect j(Activity activity);
}
