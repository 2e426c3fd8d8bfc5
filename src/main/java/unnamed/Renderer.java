package unnamed;

import androidx.compose.runtime.Composer;

/** Composable content rendered with its change flags. */
public interface Renderer {
    void render(int changed, Composer composer);
}
