/*
 * Handles messages on the barcode decoder thread. A decode message carries a preview frame: the
 * whole frame is decoded, then success or failure and the possible result points are posted to the
 * result handler, and the next preview is requested. A preview-failed message only requests the
 * next preview. The decoder, result handler, camera and preview callback all come from fields of
 * owner, which must be a PkixParamsHolder.
 */
package unnamed;

import app.telnoro.R;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import java.util.List;

/**
 * Kind 1: the decoder thread's Handler.Callback (zxing-android-embedded DecoderThread). A preview
 * frame is decoded and the outcome posted to the result handler; a failed preview asks for the
 * next frame.
 */
public final class ChangeListener implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public ChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == R.id.zxing_decode) {
            decode((SourceData) message.obj);
        } else if (message.what == R.id.zxing_preview_failed) {
            requestNextPreview();
        }
        // Every message counts as handled; any other what value is simply ignored.
        return true;
    }

    private void decode(SourceData sourceData) {
        PkixParamsHolder thread = (PkixParamsHolder) owner;
        Decoder decoder = (Decoder) thread.certificates;
        Handler resultHandler = (Handler) thread.selectorWrapper;
        // The copied decoder thread keeps no crop rectangle, so the whole frame is decoded.
        Rect cropRect = sourceData.isRotated()
                ? new Rect(0, 0, sourceData.getDataHeight(), sourceData.getDataWidth())
                : new Rect(0, 0, sourceData.getDataWidth(), sourceData.getDataHeight());
        sourceData.setCropRect(cropRect);
        LuminanceSource source = sourceData.createSource();
        // A null luminance source is treated like a frame with no barcode.
        Result rawResult = source == null ? null : decoder.decode(source);
        if (rawResult != null) {
            // With no result handler the outcome is dropped, but the next preview is still
            // requested.
            if (resultHandler != null) {
                Message.obtain(resultHandler, R.id.zxing_decode_succeeded,
                        new BarcodeResult(rawResult, sourceData)).sendToTarget();
            }
        } else if (resultHandler != null) {
            Message.obtain(resultHandler, R.id.zxing_decode_failed).sendToTarget();
        }
        // Result points are posted after the success or failure message, mapped from the decoder's
        // coordinates onto the frame by BarcodeResult.transformResultPoints.
        if (resultHandler != null) {
            List<ResultPoint> points = BarcodeResult.transformResultPoints(
                    decoder.getPossibleResultPoints(), sourceData);
            Message.obtain(resultHandler, R.id.zxing_possible_result_points, points).sendToTarget();
        }
        // Each handled frame ends by asking the camera for another, which keeps the preview loop
        // going.
        requestNextPreview();
    }

    private void requestNextPreview() {
        PkixParamsHolder thread = (PkixParamsHolder) owner;
        ((CameraInstance) thread.params).requestPreview((PreviewCallback) thread.trustAnchors);
    }
}
