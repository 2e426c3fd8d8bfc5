package unnamed;

import android.graphics.RectF;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Shapes the screens draw backgrounds with. */
public final class Shapes {
   public static final RoundedCornerShape CIRCLE = RoundedCornerShapeKt.getCircleShape();

   private Shapes() {
   }

   /** The rectangle as a shape outline. */
   public static ShapeRect toShape(RectF rect) {
      return new ShapeRect(rect);
   }
}
