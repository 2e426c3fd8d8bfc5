package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier chain (Compose's Modifier companion), where modifier chains start. */
public final class ThemeColors {
    public static final Modifier a = Modifier.Companion;
    public static final Modifier DEFAULT = Modifier.Companion;
    public static final Modifier base = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;
    public static final Modifier Empty = Modifier.Companion;

    /** The colour of focused and accented elements (a packed Compose Color); ThemeLocals.COLORS provides it. */
    public final long focusColor;

    private ThemeColors() {
        this(0L);
    }

    public ThemeColors(long focusColor) {
        this.focusColor = focusColor;
    }
}
