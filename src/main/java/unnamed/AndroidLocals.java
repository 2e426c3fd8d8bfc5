/*
 * Exposes Compose UI's Android composition locals as Java static fields, read once when the class
 * loads, so Java code can pass them around directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The Android composition locals of Compose UI. */
public final class AndroidLocals {
   public static final ProvidableCompositionLocal<Configuration> CONFIGURATION = AndroidCompositionLocals_androidKt.getLocalConfiguration();
   public static final ProvidableCompositionLocal<Context> CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();
   public static final ProvidableCompositionLocal<View> VIEW = AndroidCompositionLocals_androidKt.getLocalView();

   /**
    * Private, so the holder is never instantiated.
    */
   private AndroidLocals() {
   }
}
