package unnamed;

import java.util.Arrays;

/** Attribute sets read with obtainStyledAttributes. */
public final class Styleables {
    /**
     * The text view attributes whose index 14 is emojiCompatEnabled: the first 14 attributes of
     * AppCompat's AppCompatTextView set (sorted, all below it) followed by emojiCompatEnabled.
     */
    public static final int[] TEXT_VIEW;

    static {
        int[] all = androidx.appcompat.R.styleable.AppCompatTextView;
        int[] attrs = Arrays.copyOf(all, 15);
        attrs[14] = all[androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled];
        TEXT_VIEW = attrs;
    }

    private Styleables() {
    }
}
