package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility handle: the node info whose on-screen bounds follow the content. */
public final class ViewHandle {
    public final AccessibilityNodeInfo view;

    public ViewHandle(AccessibilityNodeInfo view) {
        this.view = view;
    }
}
