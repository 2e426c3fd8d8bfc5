package unnamed;

import android.os.Handler;

/** A dispatcher context around an Android Handler. */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
