/*
 * Packs two floats into one long and remembers an activity-result launcher for a composable. The
 * launcher is bound to a registry from LocalActivityResultRegistryOwner or, failing that, from the
 * first context in the wrapper chain that owns one. The key, holder, launcher and effect blocks
 * are stored as remembered composer slots, so across recompositions the same holder and launcher
 * objects come back while the registration effect is rebuilt when its inputs change.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public abstract class ActivityResultKt {

   /**
    * Puts x's raw bits in the high 32 bits and y's in the low 32. For example, x = 1.0f
    * (0x3F800000) and y = 0.0f give 0x3F80000000000000.
    */
   public static final long packFloats(float x, float y) {
      long high = Float.floatToRawIntBits(x);
      // The mask keeps a negative y from sign-extending over x's bits, since the int widens to a
      // long before the OR.
      long packed = (long) Float.floatToRawIntBits(y) & 4294967295L | high << 32;
      int unspecified = Offsets.UNSPECIFIED;
      return packed;
   }

   public static final ManagedLauncher rememberActivityResultLauncher(androidx.activity.result.contract.ActivityResultContract contract, Invokable onResult, Composer state) {
      StateFactory.rememberUpdated(contract, state);
      // Wraps onResult in a State so that its current value is among the inputs checked before the
      // registration effect is rebuilt.
      State currentOnResult = StateFactory.rememberUpdated(onResult, state);
      Object[] noInputs = new Object[0];
      Object keyFactory = state.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (keyFactory == empty) {
         keyFactory = new DefaultValueProvider(1);
         state.updateRememberedValue(keyFactory);
      }

      // The key is remembered with no inputs, so it is produced once by the provider and then
      // reused on later recompositions.
      String key = (String) SaveableState.remember(noInputs, (ActionCallback) keyFactory, state, 48);
      ActivityResultRegistryOwner owner = LocalActivityResultRegistryOwner.INSTANCE.getCurrent(state, 0);
      if (owner == null) {
         // The two branches use different replace-group keys so the composer keeps their slots
         // apart.
         state.startReplaceGroup(1213380307);
         Context context = (Context) state.consume(AndroidLocals.CONTEXT);
         // Walk the wrapped contexts until one is a registry owner
         while (true) {
            if (context instanceof ContextWrapper) {
               // A wrapper that is itself an owner stops the walk. A context that is not a
               // ContextWrapper ends the walk with null, even if it owns a registry.
               if (!(context instanceof ActivityResultRegistryOwner)) {
                  context = ((ContextWrapper) context).getBaseContext();
                  continue;
               }
            } else {
               context = null;
            }

            owner = (ActivityResultRegistryOwner) context;
            break;
         }
      } else {
         state.startReplaceGroup(1213379439);
      }

      state.endReplaceGroup();
      if (owner != null) {
         androidx.activity.result.ActivityResultRegistry registry = owner.getActivityResultRegistry();
         Object cachedHolder = state.rememberedValue();
         if (cachedHolder == empty) {
            cachedHolder = new LauncherHolder();
            state.updateRememberedValue(cachedHolder);
         }

         // Holder and launcher are created only on first composition. The launcher keeps the same
         // holder, so callers get one stable launcher while the registration held inside the
         // holder can change.
         LauncherHolder holder = (LauncherHolder) cachedHolder;
         Object cachedLauncher = state.rememberedValue();
         if (cachedLauncher == empty) {
            cachedLauncher = new ManagedLauncher(holder);
            state.updateRememberedValue(cachedLauncher);
         }

         ManagedLauncher launcher = (ManagedLauncher) cachedLauncher;
         // The effect block is rebuilt when holder, registry, key, contract or the wrapped
         // callback changes.
         boolean registrationChanged = state.changedInstance(holder) | state.changedInstance(registry) | state.changed(key) | state.changedInstance(contract) | state.changed(currentOnResult);
         Object cachedEffect = state.rememberedValue();
         if (registrationChanged || cachedEffect == empty) {
            cachedEffect = new RegistrationEffect(holder, registry, key, contract, currentOnResult, 0);
            state.updateRememberedValue(cachedEffect);
         }

         Invokable effectBlock = (Invokable) cachedEffect;
         // The disposable wrapper is rebuilt only on a registry, key or contract change, not on a
         // callback change.
         boolean keysChanged = state.changed(registry) | state.changed(key) | state.changed(contract);
         Object cachedDisposable = state.rememberedValue();
         if (keysChanged || cachedDisposable == empty) {
            cachedDisposable = new DisposableEffectHolder(effectBlock);
            state.updateRememberedValue(cachedDisposable);
         }

         DisposableEffectHolder disposable = (DisposableEffectHolder) cachedDisposable;
         return launcher;
      } else {
         // With no registry owner found either way, an illegal-state error is raised through
         // Preconditions.
         Preconditions.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
         return null;
      }
   }
}
