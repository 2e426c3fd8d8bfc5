package unnamed;

import android.graphics.Typeface;

/** Told when a requested font has been retrieved or has failed. */
public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
