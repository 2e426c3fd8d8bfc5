package unnamed;

import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

/** Content capture calls of API 29 and later. */
public final class CaptureCompat {
    private CaptureCompat() {
    }

    /** The autofill id of a virtual child virtualId under parent, created by the session. */
    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parent, long virtualId) {
        return session.newAutofillId(parent, virtualId);
    }
}
