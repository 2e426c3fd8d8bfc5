package unnamed;

import android.view.KeyEvent;

/** Handles hardware key events for a focused element; the callback returns whether the event was consumed. */
public final class KeyHandler {
    public final Invokable onKeyEvent;

    public KeyHandler(Invokable onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    public static Object handleKey(KeyHandler handler, KeyEvent event) {
        Object consumed = handler.onKeyEvent.invoke(event);
        return consumed instanceof Boolean ? consumed : Boolean.FALSE;
    }
}
