/*
 * Renders one button label or section body inside a Compose scope. The branch is fixed by the
 * integer given at construction and reused on every invocation. Compose calls invoke with the
 * scope, the Composer and a change bitmask. Each branch then either emits its content or tells the
 * composer to skip its group. Most branches show one string resource through TextComposable.Text
 * with identical trailing arguments, and a few differ in style or flags. Every branch returns
 * Unit.INSTANCE, and several ids share one label.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.telnoro.R;

import kotlin.Unit;

// Button label contents; the selector picks which label is shown.
public final class ButtonActionLambda implements ThreeArgFunction {
    /**
     * Selects the branch of invoke and, being final, stays fixed for the object's lifetime. Values
     * 0 to 28 have their own case, and any other value, including negatives, falls to the default.
     */
    public final int id;

    /**
     * No range check is made here, so an out-of-range id is only noticed in invoke, where it
     * silently selects the default label.
     */
    public ButtonActionLambda(int id) {
        this.id = id;
    }

    /**
     * Expects arg1 to be a RowScope or a ColumnScope matching the branch, arg2 a Composer and arg3
     * a boxed Integer. A wrong type throws ClassCastException, and a null arg3 throws
     * NullPointerException on unboxing. The object holds no state beyond id, so repeated calls
     * with equal arguments render the same content.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int id = this.id;
        // Every branch returns this same value, so callers learn nothing from the result beyond
        // completion.
        Unit unit = Unit.INSTANCE;
        // Always false, so each flag | ... test reduces to the bitmask comparison alone; OR with
        // false changes no result.
        boolean flag = false;
        // Several ids map to one label: ids 4, 18, 21, 23, 27 and the default all show
        // account_delete_cancel, and ids 2 and 26 both show login_logout.
        switch (id) {
            case 0: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                // getClass is called only for its side effect, so a null scope throws
                // NullPointerException before anything is drawn; the scope is otherwise unused.
                scope.getClass();
                // The text is drawn unless the 1 and 16 bits of changed read exactly 16 and the
                // composer also reports it may skip. Example: changed = 16 gives 16 & 17 = 16, so
                // the outcome depends on getSkipping. With changed = 17 or changed = 0 the masked
                // value is 17 or 0, which differs from 16, so the text is drawn regardless.
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    // Looks up the label through StringResources with the current composer, then
                    // passes it to TextComposable.Text with null, zero or false for the other
                    // parameters.
                    TextComposable.Text(StringResources.stringResource(R.string.login_verify, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Reached only when neither part of the test demands drawing, so the composer
                    // jumps to the end of this group instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                // Returning inside each braced case keeps control from falling into the next case.
                return unit;
            }
            // Ids 0 to 11 all take a RowScope and show one resource label each.
            case 1: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.login_change_email, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.login_logout, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Unlike the other branches, this label is a fixed literal rather than a string
            // resource, so it is not localized, and the first trailing integer is 6 instead of 0.
            case 3: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text("DeepL", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same label as ids 18, 21, 23, 27 and the default; each branch has its own call, so
            // changing one leaves the others as they are.
            case 4: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.account_delete_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.chat_paste_translation, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.chat_delete_message, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.message_download_models, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Differs from its neighbours by passing 1 as the twelfth argument together with
            // different trailing integers. These values go together if the call is edited.
            case 8: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.chat_resend, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 27648, 237566);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the same voice_install_data label as id 14.
            case 9: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.voice_install_data, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.notice_dismiss, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.settings_back, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Expects a ColumnScope, as do ids 13, 19 and 20; passing a RowScope here throws
            // ClassCastException.
            case 12: {
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.models_description, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same shape as id 12, but shows the voice models description.
            case 13: {
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.models_voice_description, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Repeats id 9's label with a RowScope, so changing that label means editing both
            // branches.
            case 14: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.voice_install_data, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Ids 15 and 17 both show models_download.
            case 15: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.models_download, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.models_delete, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.models_download, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.account_delete_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The only branch that draws more than one item: four privacy sections, each built
            // from a title resource and a body resource.
            case 19: {
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    // Each call gets the same composer and 0 as its last argument, and reordering
                    // these lines reorders the sections.
                    PrivacySection.privacySection(R.string.privacy_fact_messages_title, R.string.privacy_messages, composer, 0);
                    PrivacySection.privacySection(R.string.you_translation_title, R.string.privacy_translation, composer, 0);
                    PrivacySection.privacySection(R.string.privacy_voice_title, R.string.privacy_voice, composer, 0);
                    PrivacySection.privacySection(R.string.privacy_server_title, R.string.privacy_server, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returned whether the sections were drawn or skipped.
                return unit;
            }
            // The only branch that sets a text style: a default style built from
            // ThemeColors.instance and 16.0f, with trailing integers 48, 0 and 131068.
            case 20: {
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    // composer.consume reads the value provided for TextStyleKey.key at this point
                    // in the composition and casts it to TextStyleHolder, so a provided value of
                    // another type throws ClassCastException.
                    TextComposable.Text(StringResources.stringResource(R.string.privacy_notice_unpublished, composer), TextDefaults.defaultTextStyle(ThemeColors.instance, 16.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyleHolder) composer.consume(TextStyleKey.key)).style, composer, 48, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.account_delete_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.chat_start, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.account_delete_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.qr_scan, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.settings_uuid_share, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.login_logout, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.account_delete_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Highest explicit id; any larger value reaches the default.
            case 28: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.settings_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Catches every id outside 0 to 28, including negatives, and shows
            // account_delete_cancel with a RowScope, so an unexpected id still renders a label
            // instead of failing.
            default: {
                RowScope scope = (RowScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                scope.getClass();
                if (flag | ((changed & 17) != 16) || !composer.getSkipping()) {
                    TextComposable.Text(StringResources.stringResource(R.string.account_delete_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
