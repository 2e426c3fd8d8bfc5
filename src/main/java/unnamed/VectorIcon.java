package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** An icon of the app's rows: the vector image it draws. */
public final class VectorIcon {
    public final ImageVector image;

    public VectorIcon(ImageVector image) {
        this.image = image;
    }
}
