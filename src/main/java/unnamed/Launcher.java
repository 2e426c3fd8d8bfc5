package unnamed;

import androidx.compose.runtime.Composer;

/** Composable content rendered with its change flags. */
public interface Launcher {
    void render(int changed, Composer composer);
}
