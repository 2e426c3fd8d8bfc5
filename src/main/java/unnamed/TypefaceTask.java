/*
 * Carries a typeface and the callback that wants it, and when run passes the typeface to
 * onTypefaceRetrieved. As a Runnable, the delivery can be queued for another thread.
 */
package unnamed;

import android.graphics.Typeface;

/** Kind 4: hands a retrieved typeface to the callback. */
public final class TypefaceTask implements Runnable {
    public final int kind;
    public final FontCallback callback;
    public final Typeface typeface;

    public TypefaceTask(int kind, FontCallback callback, Typeface typeface, boolean unused) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
