package unnamed;

import androidx.compose.runtime.Composer;

/** Composable content rendered with its change flags. */
public interface Dispatcher {
    void render(int changed, Composer composer);
}
