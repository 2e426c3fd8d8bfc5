/*
 * Builds a gesture Modifier for an OffsetState. invoke reads the scope's orientation and the
 * layout direction, then keeps a scrollable channel whose offset callback always reaches the
 * latest lambda for the scope. It passes a SwipeTarget built from that channel and the scope to
 * SeekHelper.attach. All of this happens inside one replace group, and the Modifier that attach
 * returns is the result.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

public final class NavigationLayout implements ThreeArgFunction {
   public NavigationLayout(OffsetState _scope, boolean _boolean, MutableInteractionSource _palette) {
      super();
      this.host = _scope;
      this.animated = _boolean;
      this.palette = _palette;
   }

   @Override
   public Object invoke(Object modifierArg, Object step, Object changedArg) {
      OffsetState scope = this.host;
      ObservableValue valueState = scope.valueState;
      Composer composer = (Composer)step;
      composer.startReplaceGroup(-2137546592);
      Object direction = composer.consume(CompositionLocals.LAYOUT_DIRECTION);
      LayoutDirection rtl = LayoutDirection.Rtl;
      boolean isRtl = direction == rtl;
      // reverse is false only for horizontal orientation under right-to-left layout. For example,
      // Horizontal with Rtl gives false || false = false, while Vertical with Rtl gives true.
      boolean reverse = ((Orientation)valueState.getValue()) == Orientation.Vertical || !isRtl;
      boolean scopeChanged = composer.changed(scope);
      Object remembered = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (scopeChanged || remembered == empty) {
         remembered = new OffsetLambda(28, scope);
         composer.updateRememberedValue(remembered);
      }

      // rememberUpdated keeps the newest lambda in a state, so the holder built once below still
      // calls the current lambda after the scope changes.
      MutableState latest = (MutableState) StateFactory.rememberUpdated((Invokable)remembered, composer);
      Object snapshotUpdate = composer.rememberedValue();
      // No key is checked here, so the channel holder is created on first composition only and
      // then reused for as long as this slot lives.
      if (snapshotUpdate == empty) {
         StateSetter offsetAction = new StateSetter(latest, 14);
         ChannelStateHolder holder = new ChannelStateHolder(offsetAction);
         composer.updateRememberedValue(holder);
         snapshotUpdate = holder;
      }

      ScrollableState channel = (ScrollableState)snapshotUpdate;
      boolean targetChanged = composer.changed(channel) | composer.changed(scope);
      Object rememberedTarget = composer.rememberedValue();
      if (targetChanged || rememberedTarget == empty) {
         rememberedTarget = new SwipeTarget(channel, scope);
         composer.updateRememberedValue(rememberedTarget);
      }

      // Gestures are only enabled when animated and there is room to move
      boolean enabled = this.animated && scope.maxOffset.floatValue() != 0.0F;
      Modifier swipeValue = SeekHelper.attach((SwipeTarget)rememberedTarget, (Orientation)valueState.getValue(), enabled, reverse, this.palette);
      composer.endReplaceGroup();
      return swipeValue;
   }

   public final OffsetState host;
   public final boolean animated;
   public final MutableInteractionSource palette;
}
