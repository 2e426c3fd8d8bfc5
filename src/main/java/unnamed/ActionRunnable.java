/*
 * Packs one of several no-argument actions into a single callback: kind picks the branch that
 * invoke runs, and the four untyped slots hold that branch's inputs, which it casts back. Kind 0
 * hands its inputs to an ItemController. Kind 1 may clear a selection state. Kind 2 checks an
 * account email and user, then persists a recovery record and preferences. Kind 3 copies a chat
 * message as plain text. Every other kind copies text whose span styles are encoded as
 * annotations, then launches a snackbar notification. Each branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidClipboardManager;

import app.telnoro.messages.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ActionRunnable implements ActionCallback {
    /**
     * Selects the branch in invoke; the typed constructors fix it to 0 or 1, and the general
     * constructor takes it from the caller.
     */
    public final int kind;
    /**
     * The meaning of this slot and the next two, and of extra, depends on kind; each branch casts
     * them, so a wrong type for the chosen kind fails with ClassCastException only when invoke
     * runs.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    /**
     * Compared key in kind 1, account email in kind 2, clip label in kind 3, and source string in
     * the default branch.
     */
    public final String text;
    public final Object extra;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String text = this.text;
        // Starts as the plain string; the default branch replaces it with a SpannableString once a
        // styled range is encoded, so the clip holds whichever was set last.
        CharSequence clipText = text;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((ItemController) owner).start((ActionCallback) first, (ControllerItem) second, text, (ControllerItems) extra);
                return unit;
            case 1: {
                String expected = (String) owner;
                State selected = (MutableState) first;
                State names = (MutableState) second;
                MutableState current = (MutableState) extra;
                // Clears current only when the selection matches text, either directly or through
                // the names map (names[text] equals the selection), and current still holds
                // expected. Example: selected "a", text "a", and current equal to expected, so
                // current becomes ""; if current has since changed, it is left alone.
                if ((EqualityUtils.areEqual((String) selected.getValue(), clipText)
                        || EqualityUtils.areEqual(((Map) names.getValue()).get(clipText), (String) selected.getValue()))
                        && EqualityUtils.areEqual((String) current.getValue(), expected)) {
                    current.setValue("");
                }
                return unit;
            }
            case 2: {
                PreKeySync preKeySync = (PreKeySync) owner;
                String user = (String) first;
                RecoveryState record = (RecoveryState) second;
                AccountActions accountActions = (AccountActions) extra;
                // The value this Function0 returns is compared with text as the current email
                // below.
                Function0 deviceIdProvider = preKeySync.getCleanupHandler();
                ProfileStore profileStore = preKeySync.getStore();
                Object currentEmail = deviceIdProvider.invoke();
                String email = this.text;
                // The email in text and the user must both match what preKeySync reports now;
                // otherwise nothing is written and RecoveryStateException is thrown.
                if (!EqualityUtils.areEqual(currentEmail, email) || !EqualityUtils.areEqual((String) preKeySync.getUserIdProvider().invoke(), user)) {
                    throw new RecoveryStateException();
                }
                // A missing or non-pending record is replaced by a fresh pending one stamped with
                // the clock's current value; a pending record is reused with its original start
                // time.
                if (record == null || !record.pending) {
                    record = new RecoveryState(email, user, ((Number) preKeySync.getClock().invoke()).longValue(), true);
                }
                try {
                    profileStore.writeRecovery(record);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RecoveryStoreException(e);
                }
                // These three calls run only after writeRecovery has succeeded.
                accountActions.get();
                preKeySync.storeDevice(null);
                preKeySync.getKeyStore().setEnabled(true);
                try {
                    String recordEmail = record.email;
                    String recordUser = record.user;
                    long startedAt = record.startedAt;
                    // Throws NullPointerException on a null email; because this is inside the try,
                    // that is wrapped as RecoveryStoreException like any other failure.
                    recordEmail.getClass();
                    // commit writes synchronously and returns false on failure; the
                    // IllegalStateException thrown then is itself caught below and wrapped in
                    // RecoveryStoreException.
                    if (!profileStore.getPreferences().edit().putString("recovery_email", recordEmail).putString("recovery_user", recordUser)
                            .putLong("recovery_started", startedAt).putBoolean("recovery_pending", false).commit()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    return unit;
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RecoveryStoreException(e);
                }
            }
            case 3: {
                ClipboardManager clipboardManager = (ClipboardManager) owner;
                ChatMessage chatMessage = (ChatMessage) first;
                MutableState menuVisible = (MutableState) second;
                MutableState copied = (MutableState) extra;
                // Copies the message text with text as the clip label, then hides the menu and
                // raises the copied flag.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(clipText, chatMessage.text));
                menuVisible.setValue(Boolean.FALSE);
                copied.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                // Default branch, taken for every kind other than 0 to 3.
                androidx.compose.ui.platform.ClipboardManager source = (androidx.compose.ui.platform.ClipboardManager) owner;
                CoroutineScope scope = (CoroutineScope) first;
                SnackbarHostState notifier = (SnackbarHostState) second;
                String message = (String) extra;
                StyledText styledText = new StyledText(text);
                // The cast fails unless source is an AndroidClipboardManager; its native
                // ClipboardManager is what receives the ClipData below.
                ClipboardManager clipboardManager = ((AndroidClipboardManager) source).getNativeClipboard();
                List spanStyles = EmptyList.INSTANCE;
                ArrayList ranges = styledText.spanStyles;
                // A null span list counts as empty; with no spans, no SpannableString is built and
                // the plain string is copied.
                if (!(ranges != null ? ranges : spanStyles).isEmpty()) {
                    SpannableString spannableString = new SpannableString(clipText);
                    SpanEncoder encoder = new SpanEncoder(0);
                    // Placeholder parcel; each range recycles the current one and obtains a fresh
                    // one, so bytes from one range never reach the next range's payload.
                    encoder.parcel = Parcel.obtain();
                    if (ranges != null) {
                        spanStyles = ranges;
                    }
                    int size = spanStyles.size();
                    for (int index = 0; index < size; index++) {
                        StyledRange range = (StyledRange) spanStyles.get(index);
                        SpanStyleData style = (SpanStyleData) range.item;
                        int start = range.start;
                        int end = range.end;
                        encoder.parcel.recycle();
                        encoder.parcel = Parcel.obtain();
                        // Each style attribute is written only when set, preceded by its own tag
                        // byte from 1 to 12, so the payload records which attributes are present.
                        // Unset colors equal ColorValues.UNSPECIFIED and unset units equal
                        // TextUnits.UNSPECIFIED. Example: a range with only a font size yields tag
                        // 2 followed by the encoded unit.
                        long color = style.foreground.color();
                        long background = style.background;
                        long letterSpacing = style.letterSpacing;
                        long fontSize = style.fontSize;
                        long unspecifiedColor = ColorValues.UNSPECIFIED;
                        if (!ColorComparison.equal(color, unspecifiedColor)) {
                            encoder.writeByte((byte) 1);
                            encoder.parcel.writeLong(ColorBits.toBits(style.foreground.color()));
                        }
                        long unspecifiedUnit = TextUnits.UNSPECIFIED;
                        if (!TextUnits.equal(fontSize, unspecifiedUnit)) {
                            encoder.writeByte((byte) 2);
                            encoder.writeTextUnit(fontSize);
                        }
                        FontWeightData fontWeight = style.fontWeight;
                        if (fontWeight != null) {
                            encoder.writeByte((byte) 3);
                            encoder.parcel.writeInt(fontWeight.weight);
                        }
                        FontStyleData fontStyle = style.fontStyle;
                        if (fontStyle != null) {
                            int value = fontStyle.value;
                            // Maps value 0 to 0 and 1 to 1; any other value also becomes 0.
                            byte encoded = value != 0 ? value != 1 ? (byte) 0 : (byte) 1 : (byte) 0;
                            encoder.writeByte((byte) 4);
                            encoder.writeByte(encoded);
                        }
                        FontSynthesisData fontSynthesis = style.fontSynthesis;
                        if (fontSynthesis != null) {
                            int value = fontSynthesis.value;
                            // Maps value 0 to 0, 65535 to 1, 1 to 2, and 2 to 3; any other value
                            // becomes 0.
                            byte encoded = value != 0 ? value != 65535 ? value != 1 ? value != 2 ? (byte) 0 : (byte) 3 : (byte) 2 : (byte) 1 : (byte) 0;
                            encoder.writeByte((byte) 5);
                            encoder.writeByte(encoded);
                        }
                        String fontFeatureSettings = style.fontFeatureSettings;
                        if (fontFeatureSettings != null) {
                            encoder.writeByte((byte) 6);
                            encoder.parcel.writeString(fontFeatureSettings);
                        }
                        // Uses the same TextUnits.UNSPECIFIED value read for the font size check.
                        if (!TextUnits.equal(letterSpacing, unspecifiedUnit)) {
                            encoder.writeByte((byte) 7);
                            encoder.writeTextUnit(letterSpacing);
                        }
                        BaselineShiftData baselineShift = style.baselineShift;
                        if (baselineShift != null) {
                            encoder.writeByte((byte) 8);
                            encoder.writeFloat(baselineShift.multiplier);
                        }
                        GeometricTransformData transform = style.geometricTransform;
                        if (transform != null) {
                            encoder.writeByte((byte) 9);
                            encoder.writeFloat(transform.scaleX);
                            encoder.writeFloat(transform.skewX);
                        }
                        if (!ColorComparison.equal(background, unspecifiedColor)) {
                            encoder.writeByte((byte) 10);
                            encoder.parcel.writeLong(ColorBits.toBits(background));
                        }
                        DecorationData decoration = style.textDecoration;
                        if (decoration != null) {
                            encoder.writeByte((byte) 11);
                            encoder.parcel.writeInt(decoration.mask);
                        }
                        ShadowData shadow = style.shadow;
                        if (shadow != null) {
                            encoder.writeByte((byte) 12);
                            encoder.parcel.writeLong(ColorBits.toBits(shadow.color));
                            // The long packs two floats: the high 32 bits give the first float
                            // written, and the low 32 bits give the second.
                            long offset = shadow.offset;
                            encoder.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                            encoder.writeFloat(Float.intBitsToFloat((int) (offset & 4294967295L)));
                            encoder.writeFloat(shadow.blurRadius);
                        }
                        // The marshalled parcel bytes become Base64 text so the payload fits into
                        // an Annotation's string value.
                        String encodedStyle = new String(Base64.encodeToString(encoder.parcel.marshall(), 0));
                        Annotation annotation = new Annotation("androidx.compose.text.SpanStyle", encodedStyle);
                        clipText = spannableString;
                        // Each range adds one Annotation over start to end of the same
                        // SpannableString, so every encoded range ends up on the copied text.
                        spannableString.setSpan(annotation, start, end, 33);
                    }
                }
                // The label is fixed; the content is the spannable when any range was encoded, and
                // otherwise the plain text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("plain text", clipText));
                // The copy has already finished synchronously; only the NotifyTask carrying
                // notifier and message runs later, launched on scope.
                Coroutines.launch(scope, null, null, new NotifyTask(notifier, message, null, 23), 3);
                return unit;
            }
        }
    }

    /**
     * Takes kind from the caller; its slot order differs from the other constructors, so match the
     * arguments to the casts in the chosen branch.
     */
    public ActionRunnable(Object owner, String text, Object first, Object second, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * Builds a kind 1 action: owner is the expected value, first the selection state, second the
     * names map state, and extra the state that may be cleared.
     */
    public ActionRunnable(String text, String owner, MutableState first, MutableState second, MutableState extra) {
        this.kind = 1;
        this.text = text;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    /**
     * Builds a kind 0 action whose inputs go unchanged to ItemController.start.
     */
    public ActionRunnable(ItemController owner, ActionCallback first, ControllerItem second, String text, ControllerItems extra) {
        this.kind = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.text = text;
        this.extra = extra;
    }
}
