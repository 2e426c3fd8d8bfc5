/*
 * Camera autofocus callback that ignores the success flag and posts a FocusRunnable, built with
 * code 5 and this listener, onto the host's handler.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraHost host;

    public AutoFocusListener(CameraHost cameraHost) {
        this.host = cameraHost;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.host.handler.post(new FocusRunnable(5, this));
    }
}
