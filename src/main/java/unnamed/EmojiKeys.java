/*
 * Decorates a key listener: key-down events are offered to EmojiCompat first so a delete key can
 * remove an emoji span at once, and every other call, plus any key-down EmojiCompat does not
 * handle, passes straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** Wraps a key listener so a delete key removes an emoji span as a whole. */
public final class EmojiKeys implements KeyListener {
    public final KeyListener delegate;

    public EmojiKeys(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // Because of the short-circuit, a key-down that EmojiCompat consumed never reaches the
        // delegate, so the same key does not also delete through it.
        return EmojiCompat.handleOnKeyDown(text, keyCode, event) || delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
