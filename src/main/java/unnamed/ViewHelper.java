/*
 * Keeps one PropertyAnimator per view in a WeakHashMap created on first use. animate returns the
 * animator stored for the view, or builds one, stores it and returns it, so repeated calls share
 * it.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers: one property animator per view. */
public final class ViewHelper {
    public static WeakHashMap<View, PropertyAnimator> tagMap = null;

    private ViewHelper() {
    }

    public static PropertyAnimator animate(View view) {
        if (tagMap == null) {
            tagMap = new WeakHashMap<>();
        }
        PropertyAnimator animator = tagMap.get(view);
        if (animator == null) {
            animator = new PropertyAnimator(view);
            tagMap.put(view, animator);
        }
        return animator;
    }
}
