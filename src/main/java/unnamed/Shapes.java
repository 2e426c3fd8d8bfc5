package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Shapes the screens draw backgrounds with. */
public final class Shapes {
   public static final RoundedCornerShape CIRCLE = RoundedCornerShapeKt.getCircleShape();

   private Shapes() {
   }
}
