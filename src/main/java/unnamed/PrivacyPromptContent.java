/*
 * Supplies three composable content blocks from one class, chosen by mode. Mode 0 fills a row with
 * a label that depends on the granted state, and mode 1 fills a column with the privacy item.
 * Every other mode fills a column with the version line followed by the privacy-policy item. Each
 * block is emitted only when the change flags or the composer require it, and click handlers are
 * remembered in the composition, keyed on the state object.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import app.telnoro.R;

import kotlin.Unit;

public final class PrivacyPromptContent implements ThreeArgFunction {
    public final int mode;
    public final MutableState f$granted;

    public PrivacyPromptContent(MutableState observable, int i) {
        this.mode = i;
        this.f$granted = observable;
    }

    @Override
    public final Object invoke(Object modifier, Object modifier2, Object obj) {
        String str;
        int switchCase = this.mode;
        var coroutineSingletons = CoroutineDefaults.EMPTY;
        var a = Unit.INSTANCE;
        var observable = this.f$granted;
        switch (switchCase) {
            case 0:
                RowScope item = (RowScope) modifier;
                final Composer composer = (Composer) modifier2;
                int intValue = ((Integer) obj).intValue();
                // getClass() here only forces a NullPointerException for a null scope.
                item.getClass();
                // 17 tests bits 0 and 4. The group is skipped only when bit 4 is set, bit 0 is
                // clear and the composer can skip; otherwise it is emitted.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // A true granted state selects the open-settings text and false selects the
                    // allow-camera text, so the label follows the state.
                    boolean booleanValue = ((Boolean) observable
                            .getValue()).booleanValue();
                    str = StringResources.get(
                            booleanValue
                            ? R.string.qr_open_settings
                            : R.string.qr_allow_camera, composer);
                    Text.render(
                            str,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            0x3FFFE
                    );
                } else
                    composer.skipToGroupEnd();
                return a;
            case 1:
                ColumnScope privacyScope = (ColumnScope) modifier;
                final Composer composer2 = (Composer) modifier2;
                int intValue2 = ((Integer) obj).intValue();
                privacyScope.getClass();
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    String str4 = StringResources.get(R.string.you_privacy, composer2);
                    final ImageVector imutable = PrivacyDefaults.rowIcon;
                    // A new PromptLambda is built only when the state object changed or nothing is
                    // remembered yet (the EMPTY sentinel). Otherwise the stored callback is
                    // reused, so it stays the same object between recompositions.
                    boolean changed = composer2.changed(observable);
                    Object composerImpl = composer2.rememberedValue();
                    if (changed || composerImpl == coroutineSingletons) {
                        composerImpl = new PromptLambda(observable, 15);
                        composer2.updateRememberedValue(composerImpl);
                    }
                    Dialogs.item(str4, imutable,
                            null, (ActionCallback) composerImpl, false, false, null, composer2, 48, 116);
                } else
                    composer2.skipToGroupEnd();
                return a;
            // Any mode other than 0 and 1, negative values included, lands here.
            default:
                ColumnScope scope = (ColumnScope) modifier;
                final Composer composer3 = (Composer) modifier2;
                int intValue4 = ((Integer) obj).intValue();
                scope.getClass();
                if ((intValue4 & 17) != 16 || !composer3.getSkipping()) {
                    int id = R.string.settings_version;
                    // The version text is formatted from two fixed arguments, a name and a number.
                    String s = StringResources.format(id, new Object[]{"0.1.38",
                            39}, composer3);
                    Modifier modifier5 = TextDefaults.padding(ThemeColors.base,
                            16f);
                    // The text style and colour come from composition locals, so they follow the
                    // surrounding theme.
                    TextStyle subtitle1 = ((TextStyleHolder) composer3.consume(
                            TextStyleKey.local)).subtitle1;
                    long primaryVariant = ((ColorPalette) composer3.consume(
                            LocalColors.local)).primaryVariant;
                    Text.render(s, modifier5,
                            primaryVariant, 0L, null,
                            null, 0L, null, 0L, 0,
                            false, 0, 0, subtitle1, composer3,
                            48, 0, 0x1FFF8);
                    String str7 = StringResources.get(
                            R.string.you_privacy_policy, composer3);
                    final ImageVector c =
                            PrivacyDefaults.rowIcon;
                    boolean composableLambdaN =
                            composer3.changed(observable);
                    Object objValue =
                            composer3.rememberedValue();
                    // Same remember rule as mode 1, with its own PromptLambda argument.
                    if (composableLambdaN ||
                            objValue == coroutineSingletons) {
                        objValue =
                                new PromptLambda(observable, 16);
                        composer3.updateRememberedValue(objValue);
                    }
                    Dialogs.item(str7, c, null,
                            (ActionCallback) objValue, false, false, null, composer3,
                            48, 116);
                } else {
                    composer3.skipToGroupEnd();
                }
                return a;
        }
    }
}
