package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Navigation-bar content by kind. Kind 3: the tab's icon inside its badge box. */
public final class TabLambda implements Function3<BoxScope, Composer, Integer, Unit> {
   public final int kind;
   public final NavTab tab;

   public TabLambda(int kind, NavTab tab) {
      this.kind = kind;
      this.tab = tab;
   }

   @Override
   public Unit invoke(BoxScope scope, Composer composer, Integer changed) {
      switch (this.kind) {
         case 3:
            StringResources2.show(this.tab.icon, null, null, 0L, composer, 0, 12);
            return Unit.INSTANCE;
         default:
            throw new IllegalStateException("Unknown tab content kind " + this.kind);
      }
   }
}
