package unnamed;

import android.widget.EditText;

/** The emoji support of one EditText: a type-29 ObfuscatedHelper that installs the watcher. */
public final class EmojiHelperImpl {
    public final Object helper;

    public EmojiHelperImpl(EditText editText) {
        this.helper = new ObfuscatedHelper(editText, 29);
    }
}
