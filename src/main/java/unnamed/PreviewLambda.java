/*
 * Renders one of several small composable pieces, chosen by kind, around a stored click callback.
 * invoke casts its arguments to a Composer and an Integer change mask and skips work when the mask
 * and composer allow it. Otherwise it calls a button, screen or sheet composable with the
 * callback, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

public final class PreviewLambda implements SuspendFunction2 {
    public final int kind;
    public final ActionCallback content;

    public PreviewLambda(int kind, ActionCallback content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Takes the callback first and the kind last; the middle argument is ignored.
     */
    public PreviewLambda(ActionCallback content, int unusedArg, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composeState;
        int kind = this.kind;
        ActionCallback content = this.content;
        Unit unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer4 = (Composer) composer;
                int flags2 = (Integer) flags;
                // This is the same skip test as in the other kinds, written inverted: the button
                // is drawn unless the low two bits equal 2 and the composer is skipping.
                if ((flags2 & 3) != 2 || !composer4.getSkipping()) {
                    ClickButtons.iconButton(this.content, null, false, null, null, null, IconButtonContent.LAMBDA, composer4, 805306368, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 1:
                composeState = (Composer) composer;
                ((Integer) flags).getClass();
                CallbackScreen.render(content, composeState, ComposeSupport.updateChangedFlags(1));
                return unit;
            case 2:
                Composer composer3 = (Composer) composer;
                int flags3 = (Integer) flags;
                if ((flags3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    // The style local picks the shape here and the tint below.
                    ProvidableCompositionLocal modeBuilder = LocalUiStyleKt.getLocalUiStyle();
                    boolean isWeb = composer3.consume(modeBuilder) == ThemeMode.WEB;
                    Shape style;
                    if (isWeb) {
                        // Each branch opens a replace group with its own fixed key, and
                        // endReplaceGroup closes it after the if, so the two paths keep separate
                        // slots. A start without its matching end would unbalance the composition.
                        composer3.startReplaceGroup(-1108615265);
                        style = SettingsWidgets.webStyle(composer3);
                    } else {
                        composer3.startReplaceGroup(-1108613540);
                        style = SurfaceStyles.remember(StyleTokens.DEFAULT, composer3);
                    }
                    composer3.endReplaceGroup();
                    long tint;
                    if (composer3.consume(modeBuilder) == ThemeMode.WEB) {
                        composer3.startReplaceGroup(-1108609453);
                        // The tint comes from the AppColors provided through LOCAL_COLORS: webTint
                        // in web mode, nativeTint otherwise.
                        tint = ((AppColors)composer3.consume(ColorLocals.LOCAL_COLORS)).webTint;
                    } else {
                        composer3.startReplaceGroup(-1108608196);
                        tint = ((AppColors)composer3.consume(ColorLocals.LOCAL_COLORS)).nativeTint;
                    }
                    composer3.endReplaceGroup();
                    ActionButtons.button(this.content, null, style, tint, 0L, null, composer3, 12582912);
                }
                return unit;
            case 3:
                Composer composer2 = (Composer) composer;
                int flags4 = (Integer) flags;
                if ((flags4 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // Kind 3 matches kind 0 except that the icon content is AltIconButtonContent.
                ClickButtons.iconButton(this.content, null, false, null, null, null, AltIconButtonContent.LAMBDA, composer2, 805306368, 510);
                break;
            case 4:
                composeState = (Composer) composer;
                ((Integer) flags).getClass();
                CallbackSheet.render(content, composeState, ComposeSupport.updateChangedFlags(1));
                return unit;
            default:
                Composer composer5 = (Composer) composer;
                int flags5 = (Integer) flags;
                if ((flags5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                // Any kind above 4 lands here and draws a small button with a minimum size
                // modifier built from ThemeColors.DEFAULT.
                Modifier modifier = SizeModifiers.minSize(ThemeColors.DEFAULT, 48.0f, 0.0f);
                SmallButtons.button(this.content, modifier, false, null, null, SmallButtonContent.LAMBDA, composer5, 1572912, 60);
                break;
        }
        return unit;
    }
}
