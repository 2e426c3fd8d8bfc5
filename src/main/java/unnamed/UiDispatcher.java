package unnamed;

import android.os.Handler;
import android.view.Choreographer;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.AndroidUiFrameClock;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Runs coroutines on the UI thread through its Handler; frameClock waits for the Choreographer's frames. */
public final class UiDispatcher extends CoroutineDispatcher {
    /** Compose's main UI dispatcher with its frame clock. */
    public static final CoroutineContext MAIN = AndroidUiDispatcher.Companion.getMain();

    public final Choreographer choreographer;
    public final Handler handler;
    public final AndroidUiFrameClock frameClock;

    public UiDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.frameClock = new AndroidUiFrameClock(choreographer);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }
}
