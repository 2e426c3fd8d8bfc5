package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** Font weights the screens use. */
public final class FontWeightValue {
   /** Emphasised titles. */
   public static final FontWeight STRONG = FontWeight.Companion.getSemiBold();

   private FontWeightValue() {
   }
}
