/*
 * Handles the messages that drive one BarcodeView, with mode choosing which group of message ids
 * an instance answers. A decode result stops the owning capture session's camera, plays a beep if
 * enabled, and posts a ResultTask to the session's UI handler. Possible result points are
 * collected into the viewfinder. Camera messages compute the framing rectangle once the preview
 * size arrives, then pass ready, error and closed events to the view's preview callbacks.
 * Returning true tells the Handler the message is consumed; returning false leaves it to the
 * Handler's own handling.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.telnoro.R;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

/**
 * Both fields are set once in the constructor, so an instance stays bound to one view and one
 * mode.
 */
public final class BarcodeMessageHandler implements Handler.Callback {

    public BarcodeMessageHandler(BarcodeView view, int mode) {
        this.mode = mode;
        this.barcodeView = view;
    }

    // Mode 0 handles decoder messages, any other mode handles camera state messages
    @Override
    public final boolean handleMessage(Message message) {
        switch (mode) {
            case 0: {
                BarcodeView view = barcodeView;
                int what = message.what;
                // A result is reported only when it is non-null, g2 is set and f2 is not 1;
                // otherwise the message is still consumed with no effect.
                if (what == R.id.zxing_decode_succeeded) {
                    bt result = (bt) message.obj;
                    if (result != null) {
                        CallbackWrapper wrapper = view.g2;
                        if ((wrapper != null) && (view.f2 != 1)) {
                            ScanResultListener listener = (ScanResultListener) wrapper.target;

                            ((CaptureSession) listener.owner).frameSource.camera.stop();

                            // The enabled check and playBeep run under the beeper's lock, so other
                            // code synchronizing on the same object cannot interleave between
                            // them.
                            BeepPlayer beeper = ((CaptureSession) listener.owner).beeper;
                            synchronized (beeper) {
                                if (beeper.enabled) {
                                    beeper.playBeep();
                                }
                            }

                            ((CaptureSession) listener.owner).uiHandler.post(new ResultTask(2, listener, result));
                            // When f2 is 2, the view sets f2 to 1, clears g2 and then calls j().
                            // The check above then rejects later results until both are set again.
                            if (view.f2 == 2) {
                                view.f2 = 1;
                                view.g2 = null;
                                view.j();
                                return true;
                            }
                        }
                    }
                } else if (what != R.id.zxing_decode_failed) {
                    if (what != R.id.zxing_possible_result_points) {
                        return false;
                    }
                    List points = (List) message.obj;
                    CallbackWrapper wrapper = view.g2;
                    if ((wrapper != null) && (view.f2 != 1)) {
                        for (up3 point : (List<up3>) points) {
                            // The viewfinder is reached through wrapper.state, which must be a
                            // DecoratedBarcodeView for the cast to succeed.
                            ViewfinderView viewfinder = ((DecoratedBarcodeView) wrapper.state).d;
                            // Points are capped at 20. The size is checked per point, so a batch
                            // of 30 arriving at an empty list adds the first 20 and drops the
                            // rest; nothing older is replaced.
                            if ((viewfinder.K1.size()) < 20) {
                                viewfinder.K1.add(point);
                            }
                        }
                    }
                }

                return true;
            }
            default: {
                BarcodeView view = barcodeView;
                PreviewCallbacks callbacks = view.d2;
                int what = message.what;
                if (what == R.id.zxing_prewiew_size_ready) {
                    PreviewSize previewSize = (PreviewSize) message.obj;
                    // R1 is stored before any check, so it keeps the new preview size even when
                    // the method exits early below.
                    view.R1 = previewSize;
                    PreviewSize containerSize = view.Q1;
                    // If the container size is not known yet, the message is consumed and no
                    // rectangle is computed.
                    if (containerSize != null) {
                        if (previewSize != null) {
                            FramingRectCalculator calculator = view.O1;
                            if (calculator != null) {
                                int previewWidth = previewSize.width;
                                int previewHeight = previewSize.height;
                                int containerWidth = containerSize.width;
                                int containerHeight = containerSize.height;
                                // The calculator's strategy derives the surface rectangle from the
                                // preview size and the calculator's own viewSize.
                                Rect surfaceRect = ((FramingStrategy) calculator.strategy)
                                        .computeFramingRect(previewSize, (PreviewSize) calculator.viewSize);
                                // An empty surface rectangle skips every rectangle update, so S1,
                                // U1 and V1 keep their earlier values, but layout is still
                                // requested below.
                                if ((surfaceRect.width() > 0) && (surfaceRect.height() > 0)) {
                                    view.S1 = surfaceRect;
                                    Rect containerRect = new Rect(0, 0, containerWidth, containerHeight);
                                    Rect surface = view.S1;
                                    // The framing rectangle starts as the part of the container
                                    // that the surface covers.
                                    Rect framingRect = new Rect(containerRect);
                                    framingRect.intersect(surface);

                                    if (view.W1 != null) {
                                        // With a fixed size in W1, half the excess is inset on
                                        // each side to centre it. Width 1080 with W1 width 600
                                        // insets 240 per side, leaving 600. Math.max stops the
                                        // rectangle from being widened when W1 is larger.
                                        framingRect.inset(Math.max(0, (framingRect.width() - view.W1.width) / 2),
                                                Math.max(0, (framingRect.height() - view.W1.height) / 2));
                                    } else {
                                        // The margin is X1 times the shorter side. For 1080x1920
                                        // with X1 0.1: min(108, 192) gives 108, leaving 864x1704.
                                        int margin = (int) Math.min(framingRect.width() * view.X1,
                                                framingRect.height() * view.X1);
                                        framingRect.inset(margin, margin);
                                        // A rectangle taller than it is wide is trimmed to a
                                        // square. From 864x1704, (1704-864)/2 = 420 is cut from
                                        // the top and bottom, giving 864x864.
                                        if (framingRect.height() > framingRect.width()) {
                                            framingRect.inset(0, (framingRect.height() - framingRect.width()) / 2);
                                        }
                                    }

                                    view.U1 = framingRect;
                                    Rect relativeRect = new Rect(view.U1);
                                    Rect surfaceOffset = view.S1;
                                    // The framing rect is shifted so that it is relative to the
                                    // surface's top-left corner before it is scaled.
                                    relativeRect.offset(-surfaceOffset.left, -surfaceOffset.top);

                                    // Scale the framing rect from surface coordinates to preview coordinates
                                    view.V1 = new Rect(relativeRect.left * previewWidth / view.S1.width(),
                                            relativeRect.top * previewHeight / view.S1.height(),
                                            relativeRect.right * previewWidth / view.S1.width(),
                                            relativeRect.bottom * previewHeight / view.S1.height());
                                    // Integer division can shrink a small rectangle to zero width
                                    // or height. For surface (0,0,1080,1920) and preview 720x1280,
                                    // (108,528,972,1392) becomes (72,352,648,928). When the result
                                    // is empty, the rects are cleared and onPreviewReady is not
                                    // called.
                                    if ((view.V1.width() > 0) && (view.V1.height() > 0)) {
                                        callbacks.onPreviewReady();
                                    } else {
                                        view.V1 = null;
                                        view.U1 = null;
                                        Log.w("t00", "Preview frame is too small");
                                    }
                                }
                                // Layout is requested and g() is called on every path that reached
                                // the calculator, whether or not a valid rectangle was produced.
                                view.requestLayout();
                                view.g();
                                return true;
                            }
                        }
                        // A missing preview size or calculator clears all three rectangles and
                        // reports an invalid state. This is the only preview-size path that
                        // returns false.
                        view.V1 = null;
                        view.U1 = null;
                        view.S1 = null;
                        Checks.reportInvalidState("containerSize or previewSize is not set yet");
                        return false;
                    }
                    return true;
                }
                if (what == R.id.zxing_camera_error) {
                    Exception error = (Exception) message.obj;
                    // The camera error is forwarded only when c_2 is set, and only after c() has
                    // been called.
                    if (view.c_2 != null) {
                        view.c();
                        callbacks.onCameraError(error);
                    }
                } else if (what == R.id.zxing_camera_closed) {
                    callbacks.onCameraClosed();
                }
                // Camera error, camera closed and unrecognised ids all return false.
                return false;
            }
        }
    }

    /**
     * A value of 0 selects decoder messages; any other value selects camera state messages.
     */
    public final int mode;

    /**
     * The single view whose fields this handler reads and writes, and whose callbacks it invokes.
     */
    public final BarcodeView barcodeView;

}
