package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Creates a Handler whose messages aren't held back by sync barriers. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
