package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The body of one of the app's icons; kind names the icon. The icons' art isn't in the tree, so each
 * draws IconButtonContent's solid circle in the content colour.
 */
public final class IconContent implements SuspendFunction2 {
    public final int kind;

    public IconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return IconButtonContent.LAMBDA.invoke((Composer) composer, (Integer) changed);
    }
}
