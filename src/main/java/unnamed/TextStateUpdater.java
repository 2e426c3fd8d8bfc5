/*
 * Single-argument callback that stores a string into target and then resets flag, with kind
 * choosing the reset: false for kind 0, "Chats" for kind 1, and null for any other kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import app.telnoro.MainActivity;

import kotlin.Unit;

public final class TextStateUpdater implements Invokable {
    public final int kind;
    public final MutableState target;
    public final MutableState flag;

    public TextStateUpdater(MutableState target, MutableState flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState flag = this.flag;
        MutableState target = this.target;
        String text = (String) value;
        switch (kind) {
            case 0:
                // Throws NullPointerException on a null value before either state is touched.
                text.getClass();
                target.setValue(text);
                flag.setValue(Boolean.FALSE);
                return unit;
            case 1:
                int defaultMode = MainActivity.DEFAULT_MODE;
                text.getClass();
                target.setValue(text);
                // Here flag receives a String, so kind 1 needs a flag state whose readers expect a
                // tab name rather than a Boolean.
                flag.setValue("Chats");
                return unit;
            default:
                text.getClass();
                target.setValue(text);
                flag.setValue(null);
                return unit;
        }
    }
}
