/*
 * A text watcher that, once EmojiCompat has loaded, processes only the range just inserted on each
 * change; while loading, or when not configured, it hands one reusable LoadCallback to
 * EmojiManager, whose firing reprocesses the whole text through process. Net deletions,
 * non-spannable text, layout-editor previews and a disabled watcher are skipped.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Watches an EditText and turns newly typed emoji into emoji spans once the emoji data is
 * loaded. While it is loading, a callback reprocesses the whole text when it is ready.
 */
public final class EmojiWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public LoadCallback initCallback;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Processes the whole text of editText when the data has loaded, keeping the selection. */
    public static void process(EditText editText, int loadState) {
        if (loadState == EmojiManager.LOAD_STATE_SUCCEEDED && editText != null && EmojiCompat.isConfigured()) {
            Editable text = editText.getEditableText();
            if (text == null) {
                return;
            }
            // The selection is read before processing and restored afterwards so the cursor stays
            // where it was; a negative end means that end was not set and is left out.
            int start = Selection.getSelectionStart(text);
            int end = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(text);
            if (start >= 0 && end >= 0) {
                Selection.setSelection(text, start, end);
            } else if (start >= 0) {
                Selection.setSelection(text, start);
            } else if (end >= 0) {
                Selection.setSelection(text, end);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // before > count is a net deletion, which leaves no new text to scan.
        if (editText.isInEditMode() || !enabled || before > count || !(s instanceof Spannable)) {
            return;
        }
        EmojiManager manager = EmojiManager.get();
        int state = manager.loadState();
        if (state == EmojiManager.LOAD_STATE_SUCCEEDED) {
            // Only [start, start + count) is scanned; Integer.MAX_VALUE puts no cap on the number
            // of emoji, and 0 is passed as the replace strategy.
            EmojiCompat.get().process(s, start, start + count, Integer.MAX_VALUE, 0);
        } else if (state == EmojiManager.LOAD_STATE_LOADING || state == EmojiManager.LOAD_STATE_DEFAULT) {
            // The callback is built once and reused, so repeated edits while loading hand the same
            // object to EmojiManager, whose list may then hold it more than once.
            if (initCallback == null) {
                initCallback = new LoadCallback() {
                    @Override
                    public void onInitialized() {
                        process(editText, EmojiManager.LOAD_STATE_SUCCEEDED);
                    }
                };
            }
            manager.registerInitCallback(initCallback);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
