/*
 * Scan screen that takes all its behavior from journeyapps CaptureActivity and overrides nothing.
 */
package app.telnoro.ui.chat;

import com.journeyapps.barcodescanner.CaptureActivity;

public final class PortraitCaptureActivity extends CaptureActivity {
}
