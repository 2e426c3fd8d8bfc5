package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * String resources read in composition. Like stringResource, the reads go through the current
 * configuration, so a locale change recomposes the caller.
 */
public final class StringResources {
   /** A shared empty stack trace, for exceptions that skip capturing theirs. */
   public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

   private StringResources() {
   }

   public static String get(int id, Composer composer) {
      composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
      return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(id);
   }

   /** The same as get (stringResource). */
   public static String stringResource(int id, Composer composer) {
      return get(id, composer);
   }

   public static String format(int id, Object[] args, Composer composer) {
      composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
      return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(id, args);
   }
}
