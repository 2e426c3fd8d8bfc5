package unnamed;

import androidx.compose.runtime.Composer;

/** Composable content rendered with its change flags. */
public interface Action {
    void render(int changed, Composer composer);
}
