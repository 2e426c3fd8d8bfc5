package unnamed;

import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

/** The path of a rounded outline whose corners differ. */
public final class Precomputation {
    public final Path path = AndroidPath_androidKt.Path();

    /** Adds the rounded rectangle to the path. */
    public static void init(Precomputation target, RoundRect roundRect) {
        target.path.addRoundRect(roundRect, Path.Direction.CounterClockwise);
    }
}
