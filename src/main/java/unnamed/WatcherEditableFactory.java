/*
 * Builds the Editable for text set on a field: a SpannableBuilder made with the recorded watcher
 * class when there is one, otherwise a plain SpannableStringBuilder.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import androidx.emoji2.text.SpannableBuilder;

/** The editable factory installed on emoji-aware EditTexts, created once. */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // Read once into a local, so the null check and the create call see the same class.
        Class<?> watcher = watcherClass;
        return watcher != null ? SpannableBuilder.create(watcher, source) : new SpannableStringBuilder(source);
    }
}
