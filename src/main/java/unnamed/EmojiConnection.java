/*
 * Wraps an input connection so each deletion request goes first to EmojiCompat, which may remove a
 * whole emoji span; only when it declines does the wrapped connection delete normally.
 * Construction also lets EmojiCompat update the editor info when it is configured.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** An input connection that deletes emoji spans as a whole. */
public final class EmojiConnection extends InputConnectionWrapper {
    public final EditText editText;

    public EmojiConnection(EditorInfo info, InputConnection connection, EditText editText) {
        // Passing false means the target connection cannot be swapped later with setTarget.
        super(connection, false);
        this.editText = editText;
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(info);
        }
    }

    private Editable editable() {
        return editText.getEditableText();
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The final false measures the lengths in UTF-16 chars, while the code-point variant below
        // passes true; the wrapped deletion runs only when EmojiCompat returns false.
        return EmojiCompat.handleDeleteSurroundingText(this, editable(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return EmojiCompat.handleDeleteSurroundingText(this, editable(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
