package unnamed;

import androidx.compose.ui.Modifier;

/** The empty modifier chain (Compose's Modifier companion), where modifier chains start. */
public final class ThemeColors {
    public static final Modifier a = Modifier.Companion;
    public static final Modifier DEFAULT = Modifier.Companion;
    public static final Modifier base = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;
    public static final Modifier Empty = Modifier.Companion;

    private ThemeColors() {
    }
}
