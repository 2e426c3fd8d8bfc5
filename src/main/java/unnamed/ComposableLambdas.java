package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas remembered in composition under a fixed key, as the Compose compiler emits them. */
public final class ComposableLambdas {
   private ComposableLambdas() {
   }

   public static ComposableLambda remember(int key, Object block, Composer composer) {
      return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
   }
}
