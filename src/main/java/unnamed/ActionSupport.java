package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Material 3's IconButton with the given click action and content; the other arguments take their defaults. */
public final class ActionSupport {
    private ActionSupport() {
    }

    public static void show(ActionCallback onClick, Object modifier, boolean enabled, Object colors,
                            Object interactionSource, Function2<Composer, Integer, kotlin.Unit> content,
                            Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton((Function0) onClick, null, false, null, null, content, composer, 0, 0x1E);
    }
}
