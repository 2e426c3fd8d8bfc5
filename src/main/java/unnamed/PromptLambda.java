package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Click handlers of the profile's privacy rows, by kind: 15 opens the privacy notice and 16 the
 * privacy policy; each sets its screen's "shown" state.
 */
public final class PromptLambda implements ActionCallback {
   public final MutableState shown;
   public final int kind;

   public PromptLambda(MutableState shown, int kind) {
      this.shown = shown;
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 15:
         case 16:
            this.shown.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         default:
            throw new IllegalStateException("Unknown prompt kind " + this.kind);
      }
   }
}
