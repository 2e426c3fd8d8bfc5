package unnamed;

import kotlin.Unit;

/**
 * Click handlers that hand a captured value to a callback, by kind. Kind 12: a chat-list row
 * passes its chat to the row callback. Kind 29: signs out through the screen callbacks and closes
 * the page state.
 */
public final class DispatchTask implements ActionCallback {
   public final int kind;
   public final Object target;
   public final Object value;

   public DispatchTask(int kind, Object target, Object value) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 12:
            ((Invokable) this.target).invoke(this.value);
            return Unit.INSTANCE;
         case 29:
            // The sign-out button: the root ends the session; an open page is closed.
            ((ScreenCallbacks) this.target).signOut();
            ((androidx.compose.runtime.MutableState) this.value).setValue(null);
            return Unit.INSTANCE;
         default:
            throw new IllegalStateException("Unknown dispatch kind " + this.kind);
      }
   }
}
