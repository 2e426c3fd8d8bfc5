package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit under its short name.
 */
public final class ss4 {
    public static final Unit a = Unit.INSTANCE;

    private ss4() {
    }
}
