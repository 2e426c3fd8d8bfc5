package unnamed;

import androidx.compose.ui.geometry.Rect;

/** A shape's outline (Compose's Outline); toParams gives the rectangle it covers. */
public abstract class KeyHolder {
    public abstract Rect toParams();
}
