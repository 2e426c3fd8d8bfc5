/*
 * Fetches Material 3's color scheme, typography and shapes composition locals once at class load,
 * so other code can read or provide them through these fields.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition locals behind MaterialTheme.colorScheme, MaterialTheme.typography and MaterialTheme.shapes. */
public final class MaterialLocals {
   /**
    * Read inside a composition, a local gives the nearest provided value, or else the library's
    * default.
    */
   public static final ProvidableCompositionLocal<ColorScheme> COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
   public static final ProvidableCompositionLocal<Typography> TYPOGRAPHY = TypographyKt.getLocalTypography();
   public static final ProvidableCompositionLocal<Shapes> SHAPES = ShapesKt.getLocalShapes();

   private MaterialLocals() {
   }
}
