package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Content blocks of screens: composable lambdas remembered under a fixed key. */
public final class ContentBlocks {
   private ContentBlocks() {
   }

   public static ComposableLambda create(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }
}
