package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/** The editable factory installed on emoji-aware EditTexts, created once. */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
