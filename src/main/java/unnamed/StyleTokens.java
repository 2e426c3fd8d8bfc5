package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

/** Shape tokens of material3: DEFAULT is the fully rounded shape of material's buttons. */
public final class StyleTokens {
    public static final ShapeKeyTokens DEFAULT = ShapeKeyTokens.CornerFull;

    private StyleTokens() {
    }
}
