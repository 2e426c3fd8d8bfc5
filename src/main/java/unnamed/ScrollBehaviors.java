package unnamed;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

/** Top app bar scroll behaviours of material3, remembered in composition. */
public final class ScrollBehaviors {
   private ScrollBehaviors() {
   }

   /** The bar stays pinned; its container colour follows the scrolled content. */
   public static TopAppBarScrollBehavior remember(Composer composer) {
      return TopAppBarDefaults.INSTANCE.pinnedScrollBehavior(null, null, composer, 0, 3);
   }
}
