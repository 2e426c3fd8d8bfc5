/*
 * Wraps View.getContentCaptureSession, which exists only from API 29, so callers check the SDK
 * level first.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * API 29 view calls.
 */
public final class ViewApi29 {
    private ViewApi29() {
    }

    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
