/*
 * Chooses the scroll delegate once at construction: API 35 and newer wraps the given view, while
 * older versions get a legacy delegate.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelper {
    public final ScrollDelegate scrollDelegate;

    public ScrollHelper(NestedScrollView nestedScrollView) {
        int sdk = Build.VERSION.SDK_INT;
        this.scrollDelegate = sdk >= 35 ? new ModernScrollDelegate(nestedScrollView) : new LegacyScrollDelegate(28);
    }
}
