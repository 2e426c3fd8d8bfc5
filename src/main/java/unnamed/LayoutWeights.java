package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** The weight modifier of Row and Column children, outside their scope lambdas. */
public final class LayoutWeights {
   private LayoutWeights() {
   }

   public static Modifier of(float weight, boolean fill) {
      return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
   }
}
