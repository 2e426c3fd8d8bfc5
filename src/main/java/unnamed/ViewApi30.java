package unnamed;

import android.view.View;

/**
 * API 30 view calls: the view takes part in content capture.
 */
public final class ViewApi30 {
    private ViewApi30() {
    }

    public static void configure(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
